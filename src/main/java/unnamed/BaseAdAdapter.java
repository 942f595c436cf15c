package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.Map;

/** One ad network's ad for one position: loads and shows it and tells the listener what happens. */
public abstract class BaseAdAdapter {
    protected final String tag;
    protected final Context context;
    protected final AdContext adContext;
    protected final AdListener adListener;
    protected final AdCallback adCallback;
    protected final String posSrc;
    protected final String positionId;
    protected final String unitId;
    protected final String extraParam;
    protected boolean loaded;
    /** The price the ad won its auction at, sent with notifyWin. */
    protected int winPrice;
    protected int ecpm;
    protected String ecpmLevel;
    protected Map<String, Object> extraInfo;
    private final PositionConfigBean.PositionConfigItem positionConfig;

    public BaseAdAdapter(Context context, AdContext adContext, PositionConfigBean.PositionConfigItem positionConfig, AdListener adListener, AdCallback adCallback, String posSrc) {
        this.tag = getClass().getSimpleName();
        this.context = context;
        this.adContext = adContext;
        this.positionConfig = positionConfig;
        this.adListener = adListener;
        this.adCallback = adCallback;
        this.posSrc = posSrc;
        this.positionId = positionConfig.getPositionId();
        this.unitId = positionConfig.getUnitId();
        this.extraParam = positionConfig.getExtraParam();
    }

    public abstract void loadAd();

    public abstract void showAd(Activity activity);

    public abstract void notifyLoss(String reason, int price);

    public abstract void notifyWin();

    public abstract Object getExtraData() throws Throwable;

    public abstract boolean isBiddingSupported();

    public abstract boolean isAutoCloseSupported();

    /** The activity the adapter was made with, null when its context is none. */
    public Activity getActivity() {
        return context instanceof Activity ? (Activity) context : null;
    }

    public PositionConfigBean.PositionConfigItem getConfig() {
        return positionConfig;
    }

    /** The load failed: the ad is not loaded. */
    protected void notifyFailed() {
        loaded = false;
    }

    /** Tells the listener that the load failed and why. */
    protected void notifyFailedWithMessage(String msg) {
        if (adListener != null) {
            adListener.onAdFailed(msg);
        }
    }

    protected void setEcpmInfo(int ecpm, String ecpmLevel) {
        this.ecpm = ecpm;
        this.winPrice = ecpm;
        this.ecpmLevel = ecpmLevel;
    }

    /** What the network returned with the ad. */
    protected void setExtraInfo(Map<String, Object> extraInfo) {
        this.extraInfo = extraInfo;
    }

    protected void reportLoadResult(String msg, int price, int status) {
        AdLogger.log(tag, positionId + " " + unitId + " load result " + status + " price " + price + " " + msg);
    }

    public void destroy() {
        loaded = false;
    }
}
