package com.branevan.game.cocos

import android.os.Looper
import android.view.View
import com.branevan.game.business.ad.SplashPreloader
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
}
