/*
 * Checks the service test page: its list of endpoints and the post button of one row. setUp starts
 * a local game server, points GameDataSdk at it, opens the activity and lays out its RecyclerView.
 * Each test then works through the list's ServiceTestAdapter.
 */
package com.branevan.game.business.test

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.branevan.game.business.R
import com.branevan.game.data.net.GameDataSdk
import com.branevan.game.data.net.config.NetUri
import gameserver.GameServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ServiceTestActivityTest {
    private lateinit var server: GameServer
    private lateinit var adapter: ServiceTestAdapter

    @Before
    fun setUp() {
        server = GameServer.start()
        GameDataSdk.baseUrl = server.baseUrl
        val activity = Robolectric.buildActivity(ServiceTestActivity::class.java).setup().get()
        val rcy = activity.findViewById<RecyclerView>(R.id.rcy_service)!!
        // A height of 50000 leaves room for every row, so each row gets bound and
        // getViewByPosition returns a view for any position.
        rcy.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.EXACTLY)
        )
        rcy.layout(0, 0, 1080, 50000)
        adapter = rcy.adapter as ServiceTestAdapter
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun listsTheFourteenServicesEachTitledWithItsPath() {
        val urls = adapter.data.map { it.url }
        // Counting distinct urls fails on any duplicate, so the fourteen rows must name fourteen
        // different paths.
        assertEquals(14, urls.toSet().size)
        urls.forEachIndexed { pos, url ->
            val title = adapter.getViewByPosition(pos, R.id.tv_title) as TextView
            assertTrue(title.text.toString(), title.text.endsWith(url))
        }
    }

    @Test
    fun postSendsTheTypedJsonToTheRowsPathAndRefusesTheDefaultText() {
        // Finds the row by its url, so the test holds whatever order the list uses.
        val pos = adapter.data.indexOfFirst { it.url == NetUri.URL_GET_REWARD }
        val post = adapter.getViewByPosition(pos, R.id.btn_post)!!
        // The field starts with the hidden default text, which is no JSON: the page says so and sends nothing.
        post.performClick()
        assertNotNull(ShadowToast.getLatestToast())

        (adapter.getViewByPosition(pos, R.id.edt_param) as EditText).setText("{\"level\":3}")
        post.performClick()
        val deadline = System.currentTimeMillis() + 5000
        // The post reaches the server off the test thread, so the test polls for up to five
        // seconds. It then waits 100 ms more, so that a second request would show up in the size
        // check.
        while (server.received.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        Thread.sleep(100)

        val received = server.received
        assertEquals(1, received.size)
        assertEquals(NetUri.URL_GET_REWARD, received[0].first)
        assertEquals(3, received[0].second.getInt("level"))
    }
}
