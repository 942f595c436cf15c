package com.branevan.game.cocos

import android.os.Looper
import android.view.View
import com.branevan.game.business.ad.SplashPreloader
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GameActivitySplashTest {

    @Test
    fun firstSplashShowsThenPreloadedSecondShowsAfterItsClose() {
        val activity = Robolectric.buildActivity(GameActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val container = activity.findViewById<View>(R.id.splash_container)!!
        val first = UnifiedInterstitialAD.getLastShown()
        assertNotNull(first)
        assertEquals(View.VISIBLE, container.visibility)
        // the second splash (position "", hidden) was loaded ahead through SplashPreloader
        val second = SplashPreloader.getAdWorker("")!!
        assertNotNull(second.getAdInfo())

        first.close()
        // shown at once, with no looper turn: the preloaded ad
        val secondAd = UnifiedInterstitialAD.getLastShown()
        assertNotSame(first, secondAd)
        assertEquals(View.VISIBLE, container.visibility)

        secondAd.close()
        assertEquals(View.GONE, container.visibility)
        assertNull(second.getAdInfo())
    }

    @Test
    fun screenLeftBeforeItsAdArrivesShowsNoSplashLater() {
        val before = UnifiedInterstitialAD.getLastShown()
        // a barrier holds the ad's answer back until the screen is gone
        val queue = Looper.getMainLooper().queue
        val barrier = queue.postSyncBarrier()
        Robolectric.buildActivity(GameActivity::class.java).create().destroy()
        queue.removeSyncBarrier(barrier)
        // neither the ad's answer nor the 15 s time-out shows a splash for the closed screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        assertSame(before, UnifiedInterstitialAD.getLastShown())
    }
}
