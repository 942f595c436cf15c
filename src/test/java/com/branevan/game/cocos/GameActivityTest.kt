/*
 * Robolectric tests that start the game activity and check its loading view, the first splash ad,
 * the ad shield, the script path to the engine, bridge requests and their answers, and the debug
 * label. The shared CocosJavascriptJavaBridge.scripts list records every script the activity
 * sends, so it is cleared before each test. The ad shield flag in CommonConfig is global, so it is
 * reset after each test. Requests enter through CocosBridgeHandle.callNative, from the game thread
 * via scriptCalls or directly, and awaitScript waits for their answers by draining the main looper
 * until a script appears.
 */
package com.branevan.game.cocos

import android.animation.ValueAnimator
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import com.branevan.game.business.bridge.CocosBridgeHandle
import com.branevan.game.business.config.CommonConfig
import com.branevan.game.business.test.ServiceTestActivity
import com.branevan.game.data.net.GameDataSdk
import com.branevan.game.data.net.config.NetUri
import com.cocos.lib.CocosHelper
import com.cocos.lib.CocosJavascriptJavaBridge
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import gameserver.GameServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class GameActivityTest {
    /**
     * The scripts list outlives a single test, so a leftover entry would make awaitScript return
     * at once or make its single() call see two scripts.
     */
    @Before
    fun clearScripts() {
        CocosJavascriptJavaBridge.scripts.clear()
    }

    /**
     * CommonConfig.advertShield is static, so leaving it true would hide the splash in every later
     * test in the same JVM.
     */
    @After
    fun liftShield() {
        CommonConfig.advertShield = false
    }

    /**
     * setup() drives the activity through create, start and resume, so the splash, loading view
     * and bridge wiring are in place when the test gets it.
     */
    private fun launch(): GameActivity = Robolectric.buildActivity(GameActivity::class.java).setup().get()

    // The scripts reach the engine on its game thread; bridge answers come on the main looper first.
    private fun awaitScript(): String {
        // Five seconds bounds the wait; if nothing arrives, single() below throws on the empty
        // list and fails the test.
        val deadline = System.currentTimeMillis() + 5000
        while (CocosJavascriptJavaBridge.scripts.isEmpty() && System.currentTimeMillis() < deadline) {
            // Idling the main looper runs the posted bridge answers so they can move on to the
            // game thread and into scripts.
            shadowOf(getMainLooper()).idle()
            Thread.sleep(10)
        }
        // single() also fails when more than one script was sent, so each caller expects exactly
        // one.
        return CocosJavascriptJavaBridge.scripts.single()
    }

    // The engine calls the bridge on its game thread; the request is handled on the main looper.
    private fun scriptCalls(request: String) {
        // The latch holds the test thread until callNative has returned on the game thread, so the
        // idle below finds the request already posted to the main looper.
        val sent = CountDownLatch(1)
        CocosHelper.runOnGameThread {
            CocosBridgeHandle.callNative(request)
            sent.countDown()
        }
        sent.await()
        shadowOf(getMainLooper()).idle()
    }

    @Test
    fun loadingViewShowsAndItsAnimationsRun() {
        val activity = launch()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.launcher_loading).visibility)
        // Robolectric plays animations through while the activity starts. The loading text and the progress
        // property are hidden strings, so what shows that the text animation ran is its last value.
        val field = GameActivity::class.java.getDeclaredField("mLauncherLoadingTextAnim").apply { isAccessible = true }
        // The field is private, so it is read by reflection, and the cast fails the test if the
        // field holds no ValueAnimator.
        assertEquals(4, (field.get(activity) as ValueAnimator).animatedValue)
    }

    @Test
    fun firstSplashAdIsRequestedAndShown() {
        // getLastShown is a static record that may hold a value from an earlier test, so the test
        // checks that launch changed it instead of only checking for non-null.
        val before = UnifiedInterstitialAD.getLastShown()
        val activity = launch()
        assertNotNull(UnifiedInterstitialAD.getLastShown())
        assertNotSame(before, UnifiedInterstitialAD.getLastShown())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.splash_container).visibility)
    }

    @Test
    fun adShieldHidesTheSplash() {
        // The flag is set before launch because the activity is expected to read it while it
        // starts.
        CommonConfig.advertShield = true
        val before = UnifiedInterstitialAD.getLastShown()
        val activity = launch()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.splash_container).visibility)
        assertSame(before, UnifiedInterstitialAD.getLastShown())
    }

    @Test
    fun evaluateJavascriptRunsTheScriptOnTheGameThread() {
        val activity = launch()
        val gameThreadBusy = CountDownLatch(1)
        // The latch keeps the game thread busy, which shows that evaluateJavascript only queues
        // the script: scripts stays empty until the latch is released.
        CocosHelper.runOnGameThread { gameThreadBusy.await() }
        activity.evaluateJavascript("cc.game.resume()")
        assertTrue(CocosJavascriptJavaBridge.scripts.isEmpty())
        gameThreadBusy.countDown()
        assertEquals("cc.game.resume()", awaitScript())
    }

    @Test
    fun backKeyGoesToTheGameWhenTakenOverElseFinishes() {
        val activity = launch()
        // With enable true the back key becomes a message to the game, so the activity sends a
        // script and does not finish; with enable false the same key finishes the activity.
        scriptCalls("""{"method":"takeOverBackPressed","params":{"enable":true}}""")
        activity.onBackPressed()
        // awaitScript fails if the back press produced no script, so this line both waits for the
        // script and checks that it was sent.
        awaitScript()
        assertFalse(activity.isFinishing)
        scriptCalls("""{"method":"takeOverBackPressed","params":{"enable":false}}""")
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun finishGameLaunchHidesTheLoadingView() {
        val activity = launch()
        scriptCalls("""{"method":"finishGameLaunch"}""")
        assertEquals(View.GONE, activity.findViewById<View>(R.id.launcher_loading).visibility)
    }

    @Test
    fun scriptRequestComesBackWithTheAnswerOfItsCall() {
        // GameServer gives the data SDK a base URL and records each request it receives, so the
        // test can check that the bridge call became exactly one request for the home-info path.
        val server = GameServer.start()
        try {
            GameDataSdk.baseUrl = server.baseUrl
            launch()
            // Here callNative is called from the test thread, not the game thread, yet the answer
            // still reaches scripts as a single onNativeCallback call.
            CocosBridgeHandle.callNative("""{"method":"getGameHomeInfo","params":{"level":3}}""")
            val script = awaitScript()
            val prefix = "onNativeCallback(\"getGameHomeInfo\", "
            assertTrue(script, script.startsWith(prefix) && script.endsWith(")"))
            // Cutting off the prefix and the closing parenthesis leaves the JSON answer, whose
            // data echoes level 3 from the request and whose path is the home-info URI.
            val answer = JSONObject(script.substring(prefix.length, script.length - 1))
            assertEquals(NetUri.URL_GET_GAME_HOME_INFO, answer.getString("path"))
            assertEquals(3, answer.getJSONObject("data").getInt("level"))
            assertEquals(listOf(NetUri.URL_GET_GAME_HOME_INFO), server.received.map { it.first })
        } finally {
            // Stopping the server in finally keeps a failed assertion from leaving it running for
            // later tests.
            server.stop()
        }
    }

    @Test
    fun debugLabelOpensTheServiceTestPage() {
        val activity = launch()
        val label = activity.findViewById<TextView>(R.id.tv_debug_mode)
        assertEquals(View.VISIBLE, label.visibility)
        label.performClick()
        // Robolectric records the intent that the click started without launching the activity,
        // and nextStartedActivity reads it.
        assertEquals(ServiceTestActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
