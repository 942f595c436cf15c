package com.branevan.game

import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.branevan.game.business.bridge.CocosBridgeHandle
import com.branevan.game.cocos.GameActivity
import com.branevan.game.commongamenew.activity.MainActivity
import com.branevan.game.data.net.GameDataSdk
import com.cocos.lib.CocosJavascriptJavaBridge
import gameserver.GameServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start example (not a test: plain `mvn test` leaves it out; the README's start command runs it alone).
 * Launches MainActivity under Robolectric with the stand-ins, with the game-server stand-in on a free
 * loopback port, prints what the game screen shows, then sends one request from the game script.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val server = GameServer.start()
        GameDataSdk.baseUrl = server.baseUrl
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val intent = shadowOf(main).nextStartedActivity
            println("MainActivity opened ${intent.component?.className}")
            val game = Robolectric.buildActivity(GameActivity::class.java, intent).setup().get()
            println("The game screen shows:")
            printView(game.window.decorView, "  ")

            CocosBridgeHandle.callNative("""{"method":"getGameHomeInfo","params":{"level":1}}""")
            val deadline = System.currentTimeMillis() + 5000
            while (CocosJavascriptJavaBridge.scripts.isEmpty() && System.currentTimeMillis() < deadline) {
                shadowOf(getMainLooper()).idle()
                Thread.sleep(10)
            }
            println("Game server at ${server.baseUrl} received ${server.received.map { it.first }}")
            println("The script got back: ${CocosJavascriptJavaBridge.scripts}")
        } finally {
            server.stop()
        }
    }

    private fun printView(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) " #" + view.resources.getResourceEntryName(view.id) else ""
        val text = if (view is TextView) " \"${view.text}\"" else ""
        println("$indent${view.javaClass.simpleName}$id$text")
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) printView(view.getChildAt(i), "$indent  ")
        }
    }
}
