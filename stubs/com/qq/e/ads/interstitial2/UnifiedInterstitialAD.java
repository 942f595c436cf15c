// Stand-in for the GDT (Tencent ads) SDK's UnifiedInterstitialAD: a full-screen ad that loads and shows
// in-process, without a network. loadFullScreenAD answers on the main looper: onNoAD for an empty unit id,
// else onADReceive with the bid (ECPM) this stand-in is configured with. showFullScreenAD exposes a received
// ad; click(), watchVideoToEnd() and close() are what a user does with the shown ad (getLastShown() reaches
// it); watchVideoToEnd() tells the media listener onVideoComplete. Win and loss notices are kept for reading.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UnifiedInterstitialAD {
    /** The bid of every unit and its level. */
    public static final int ECPM = 150;
    private static final String ECPM_LEVEL = "A";
    /** onNoAD's code for a request without a unit id. */
    public static final int ERROR_NO_UNIT_ID = 4001;

    private static UnifiedInterstitialAD lastShown;

    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UnifiedInterstitialMediaListener mediaListener;
    private String requestId;
    private boolean received;
    private boolean shown;
    private boolean destroyed;
    private int winPrice = -1;
    private int lossPrice = -1;
    private String lossAdnId;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener,
                                 Map<String, String> loadAdParams, String token) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadFullScreenAD() {
        mainHandler.post(() -> {
            if (destroyed) {
                return;
            }
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(ERROR_NO_UNIT_ID, "no unit id"));
                return;
            }
            requestId = UUID.randomUUID().toString();
            received = true;
            listener.onADReceive();
        });
    }

    public int getECPM() {
        return received ? ECPM : -1;
    }

    public String getECPMLevel() {
        return received ? ECPM_LEVEL : null;
    }

    public Map<String, Object> getExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("request_id", requestId);
        return info;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void showFullScreenAD(Activity activity) {
        if (!received || shown || destroyed) {
            return;
        }
        shown = true;
        lastShown = this;
        listener.onADExposure();
    }

    public void sendWinNotification(int price) {
        winPrice = price;
    }

    public void sendLossNotification(int price, int reason, String adnId) {
        lossPrice = price;
        lossAdnId = adnId;
    }

    public void destroy() {
        destroyed = true;
    }

    /** The user clicks the shown ad. */
    public void click() {
        if (shown && !destroyed) {
            listener.onADClicked();
        }
    }

    /** The user watches the shown ad's video to its end. */
    public void watchVideoToEnd() {
        if (shown && !destroyed && mediaListener != null) {
            mediaListener.onVideoComplete();
        }
    }

    /** The user closes the shown ad. */
    public void close() {
        if (shown && !destroyed) {
            shown = false;
            listener.onADClosed();
        }
    }

    public static UnifiedInterstitialAD getLastShown() {
        return lastShown;
    }

    public int getWinPrice() {
        return winPrice;
    }

    public int getLossPrice() {
        return lossPrice;
    }

    public String getLossAdnId() {
        return lossAdnId;
    }
}
