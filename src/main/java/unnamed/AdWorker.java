/*
 * Calls run load, then show, with destroy and the getters around them. The adapter that load
 * builds holds the loaded flag, and show and getAdInfo check it. AdapterListener passes each
 * adapter report on to the listener, and first records a finished video so getAdInfo can report
 * it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.ext.SimpleAdListenerExt;

/**
 * Loads and shows the ad of one position: the position's unit from AdConfigManager, a GDT interstitial,
 * whose adapter's reports reach the listener.
 */
public class AdWorker {
    private Context context;
    private final AdSlot adSlot;
    private final AdCallback adCallback;
    private final SimpleAdListenerExt listener;
    private BaseAdAdapter adapter;
    private AdLoader adLoader;
    private boolean videoFinished;

    public AdWorker(Context context, AdSlot adSlot, AdCallback adCallback, SimpleAdListenerExt listener) {
        this.context = context;
        this.adSlot = adSlot;
        this.adCallback = adCallback;
        this.listener = listener;
    }

    /** The activity the next load() loads for. */
    public void setContext(Context context) {
        this.context = context;
    }

    public void load() {
        PositionConfigBean.PositionConfigItem config = AdConfigManager.getInstance().getPositionConfig(adSlot.getPosition());
        // With no unit, onAdFailed reaches the listener before load returns, and no adapter or
        // loader is built.
        if (config == null) {
            listener.onAdFailed("no ad unit for position " + adSlot.getPosition());
            return;
        }
        // Each load replaces the loader and, below, the adapter.
        adLoader = new AdLoader(config.getUnitId());
        // The adapter gets the context from the constructor or from the last setContext, and the
        // same AdCallback object this worker exposes.
        adapter = new GdtInterstitialAd(context, new TimingHook(), config, new AdapterListener(), adCallback, adSlot.getPosition());
        adapter.loadAd();
    }

    public void show(Activity activity) {
        // Without a loaded adapter, the failure is reported through onAdShowFailed instead of
        // reaching the network.
        if (adapter != null && adapter.loaded) {
            adapter.showAd(activity);
        } else {
            listener.onAdShowFailed();
        }
    }

    public void destroy() {
        if (adapter != null) {
            adapter.destroy();
        }
    }

    /**
     * The adapter holds this same object, so a container set here after load is still the one it
     * sees.
     */
    public AdCallback getAdParams() {
        return adCallback;
    }

    /** The loaded ad, null while none is loaded. */
    public AdInfo getAdInfo() {
        // This is null before load, after a load that never finished, and whenever the adapter's
        // loaded flag is false.
        if (adapter == null || !adapter.loaded) {
            return null;
        }
        // The int ecpm is widened: 150 gives 150.0, and SplashPreloader turns it back into 150.
        // The video field is true only after this worker's ad has finished a video.
        return new AdInfo(adapter.ecpm, adapter.isBiddingSupported(), new AdInfo.SourceType(adapter.adContext.getName()), videoFinished);
    }

    /** The loader of the ad's unit, null before load(). */
    public AdLoader getAdLoader() {
        return adLoader;
    }

    private class AdapterListener implements AdListener {
        @Override
        public void onAdLoaded() {
            listener.onAdLoaded();
        }

        @Override
        public void onAdFailed(String msg) {
            listener.onAdFailed(msg);
        }

        @Override
        public void onAdShowed() {
            listener.onAdShowed();
        }

        @Override
        public void onAdClicked() {
            listener.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            listener.onAdClosed();
        }

        @Override
        public void onRewardFinish() {
            listener.onRewardFinish();
        }

        @Override
        public void onVideoFinish() {
            // This is set before the listener is called, so a getAdInfo made from onVideoFinish
            // already reports the video.
            videoFinished = true;
            listener.onVideoFinish();
        }
    }
}
