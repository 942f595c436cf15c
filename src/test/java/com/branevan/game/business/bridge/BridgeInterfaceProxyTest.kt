/*
 * Checks that the bridge proxy sends requests to a local game server and delivers the answers
 * through a data callback on the main thread. Each test starts a fresh server and points
 * GameDataSdk at it. The recorder notes each answer and whether every answer arrived on the main
 * looper, while the proxied bridge callback only counts no-network dialogs.
 */
package com.branevan.game.business.bridge

import android.os.Looper
import com.branevan.game.data.callback.DataCallback
import com.branevan.game.data.net.GameDataSdk
import com.branevan.game.data.net.config.NetUri
import gameserver.GameServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class BridgeInterfaceProxyTest {
    private lateinit var server: GameServer
    private var noNetworkShown = 0
    private val answers = mutableListOf<JSONObject>()
    /**
     * Starts as true and stays false for good once any answer arrives off the main looper.
     */
    private var answeredOnMain = true

    private val recorder = object : DataCallback {
        override fun callback(jsonObject: JSONObject) {
            answeredOnMain = answeredOnMain && Looper.myLooper() == Looper.getMainLooper()
            answers.add(jsonObject)
        }
    }

    // A bridge callback that only counts its no-network calls.
    private val bridgeCallback = Proxy.newProxyInstance(
        IBridgeCallback::class.java.classLoader, arrayOf(IBridgeCallback::class.java)
    ) { _, method, _ ->
        if (method.name == "showNoNetworkDialog") noNetworkShown++
        null
    } as IBridgeCallback

    @Before
    fun setUp() {
        server = GameServer.start()
        GameDataSdk.baseUrl = server.baseUrl
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Alternates idling the main looper with a short sleep, so that work posted from other threads
     * gets run. On timeout it returns quietly, and the assertions that follow fail instead.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun backedUpDataComesBackFromTheQueryOnTheMainThread() {
        val proxy = BridgeInterfaceProxy(bridgeCallback)
        proxy.backupUserData(JSONObject().put("coins", 42))
        proxy.queryBackupData(JSONObject().put("user", "u1"), recorder)
        waitFor { answers.isNotEmpty() }

        assertEquals(1, answers.size)
        assertTrue(answeredOnMain)
        assertEquals(42, answers[0].getJSONObject("data").getInt("coins"))
        // The server records requests in arrival order, so the backup has to reach it before the
        // query.
        assertEquals(
            listOf(NetUri.URL_BACKUP_USER_DATA, NetUri.URL_QUERY_USER_BACKUP_DATA),
            server.received.map { it.first }
        )
        assertEquals("u1", server.received[1].second.getString("user"))
        assertEquals(0, noNetworkShown)
    }

    @Test
    fun noServerShowsTheNoNetworkDialogAndLeavesTheCallbackUncalled() {
        // Stopping the server first leaves the request with nothing to connect to, which takes the
        // no-network path.
        server.stop()
        BridgeInterfaceProxy(bridgeCallback).getReward(JSONObject(), recorder)
        waitFor { noNetworkShown > 0 }

        assertEquals(1, noNetworkShown)
        // The failure reaches only the bridge callback, so the recorder never sees an answer.
        assertTrue(answers.isEmpty())
    }
}
