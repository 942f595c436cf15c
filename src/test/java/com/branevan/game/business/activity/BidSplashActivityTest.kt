/*
 * Drives the splash activity under Robolectric from a plain host activity and checks the values
 * its callback reports before the activity finishes. start launches through BidSplashActivity.show
 * and then builds the activity from the intent the host recorded. reports is a fresh list in each
 * test, because JUnit creates a new instance for each test method.
 */
package com.branevan.game.business.activity

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.branevan.game.business.ad.SplashPreloader
import com.branevan.game.data.callback.DataCallback
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BidSplashActivityTest {
    // The report's keys are hidden (""), so each report shows the last value put under the one key.
    private val reports = ArrayList<Any>()

    private fun start(position: String): BidSplashActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BidSplashActivity.show(host, position, object : DataCallback {
            override fun callback(jsonObject: JSONObject) {
                reports.add(jsonObject.get(""))
            }
        })
        // Robolectric records started activities instead of running them, so nextStartedActivity
        // returns the intent that show issued, and buildActivity then runs that intent through its
        // lifecycle.
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(BidSplashActivity::class.java, intent).setup().get()
    }

    @Test
    fun reportsLoadShowClickAndCloseThenFinishes() {
        val activity = start("")
        // Idling the main looper lets the posted load callbacks run before the test clicks and
        // closes the ad that was shown last.
        shadowOf(Looper.getMainLooper()).idle()
        val ad = UnifiedInterstitialAD.getLastShown()
        ad.click()
        ad.close()
        // 1 loaded; shown (4, then ecpm, bidding, source id and source type "" put last); 3 clicked; 6 closed, then isVideo
        assertEquals(listOf<Any>(1, "", 3, false), reports)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun adThatCanNoLongerBeShownReportsShowFailureAndFinishes() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Preloads an ad for the same position that start uses and then destroys its worker, so
        // the activity meets an ad that can no longer be shown.
        SplashPreloader.load("", host, FrameLayout(host))
        shadowOf(Looper.getMainLooper()).idle()
        SplashPreloader.getAdWorker("")!!.destroy()
        val activity = start("")
        // No idling is needed here: by the time setup returns, both the load and the show failure
        // are already reported.
        assertEquals(listOf<Any>(1, 5), reports)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun positionWithoutAdReportsFailureAndFinishes() {
        val activity = start("no-such-position")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any>(2), reports)
        assertTrue(activity.isFinishing)
    }
}
