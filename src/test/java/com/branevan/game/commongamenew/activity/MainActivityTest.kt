/*
 * Robolectric tests of the launcher activity. On setup it is expected to register the application,
 * start the game activity and finish. It is also expected to copy the launch parameter from its
 * intent into QuickShortcuts.launchParam, which is shared static state.
 */
package com.branevan.game.commongamenew.activity

import android.content.Intent
import com.branevan.game.cocos.GameActivity
import com.branevan.game.commongamenew.GameApplication
import com.branevan.game.commongamenew.common.QuickShortcuts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.StringDecoder

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun launcherOpensTheGameAndFinishes() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // assertSame checks that GameApplication.application is the same instance Robolectric
        // created.
        assertSame(RuntimeEnvironment.getApplication(), GameApplication.application)
        assertEquals(GameActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun launchParameterOfTheIntentIsKept() {
        // The parameter's key is a hidden string, as the answer shortcut's intent carries it.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra(StringDecoder.huren(""), "launch-from-shortcut")
        // Only the side effect of setup matters here, so the activity is not kept.
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        assertEquals("launch-from-shortcut", QuickShortcuts.launchParam)
    }
}
