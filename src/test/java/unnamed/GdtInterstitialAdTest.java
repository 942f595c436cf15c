/*
 * Runs GdtInterstitialAd under Robolectric against the stub GDT SDK, recording each AdListener
 * callback as a string in events so a test can check what the adapter reported and in what order.
 * Each test builds the adapter, calls loadAd, then idles the main looper, because the stub SDK
 * answers a load there. The cases cover an application context in place of an Activity, an empty
 * unit id, and a full load, show, bid-notice and click run that ends in destroy.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GdtInterstitialAdTest {
    /**
     * Callback names in order of arrival; a failure carries its message after "failed ".
     */
    private final List<String> events = new ArrayList<>();

    private GdtInterstitialAd adapter(Context context, String unitId) {
        AdListener listener = new AdListener() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdFailed(String msg) { events.add("failed " + msg); }
            @Override public void onAdShowed() { events.add("showed"); }
            @Override public void onAdClicked() { events.add("clicked"); }
            @Override public void onAdClosed() { events.add("closed"); }
            @Override public void onRewardFinish() { events.add("reward"); }
            @Override public void onVideoFinish() { events.add("video"); }
        };
        // Position "p" with the given unit id and price 100; an empty unit id drives the SDK's
        // no-ad path.
        PositionConfigBean.PositionConfigItem config = new PositionConfigBean.PositionConfigItem("p", unitId, 100, null);
        return new GdtInterstitialAd(context, new TimingHook(), config, listener, new AdCallback(), "p");
    }

    private Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void withoutActivityReportsFailure() {
        GdtInterstitialAd ad = adapter(RuntimeEnvironment.getApplication(), "1010");
        ad.loadAd();
        // Idling runs everything posted to the main looper, so callbacks queued by the load have
        // arrived before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        assertTrue(events.get(0).startsWith("failed"));
        assertFalse(ad.loaded);
        // the debuggable app turns the debug switch on, so the failure shows its debug toast
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void noAdFromSdkReportsFailureWithItsCode() {
        GdtInterstitialAd ad = adapter(activity(), "");
        ad.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        // The failure message starts with the SDK's error code, here the stub's code for a missing
        // unit id.
        assertTrue(events.get(0).startsWith("failed " + UnifiedInterstitialAD.ERROR_NO_UNIT_ID));
        assertFalse(ad.loaded);
    }

    @Test
    public void loadsShowsSendsWinAndLossAndIsSilentAfterDestroy() {
        Activity activity = activity();
        GdtInterstitialAd ad = adapter(activity, "1010");
        ad.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UnifiedInterstitialAD.ECPM, ad.ecpm);
        ad.showAd(activity);
        // getLastShown reaches the ad the stub just exposed, used below to play user actions and
        // to read the bid notices.
        UnifiedInterstitialAD sdkAd = UnifiedInterstitialAD.getLastShown();

        ad.notifyWin();
        ad.notifyLoss("outbid", 90);
        assertEquals(UnifiedInterstitialAD.ECPM, sdkAd.getWinPrice());
        assertEquals(90, sdkAd.getLossPrice());
        assertEquals("outbid", sdkAd.getLossAdnId());

        sdkAd.click();
        ad.destroy();
        // The close comes after destroy, so no "closed" event reaches the listener and events ends
        // with the click.
        sdkAd.close();
        assertEquals(List.of("loaded", "showed", "clicked"), events);
    }
}
