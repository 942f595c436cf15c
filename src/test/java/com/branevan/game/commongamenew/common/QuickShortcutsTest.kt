/*
 * Tests the launch parameter kept by QuickShortcuts, using the Intent extension
 * registerLaunchParam and the shared launchParam field. Also checks that registering the uninstall
 * shortcuts is refused and leaves no dynamic shortcut behind.
 */
package com.branevan.game.commongamenew.common

import android.content.Intent
import androidx.core.content.pm.ShortcutManagerCompat
import com.branevan.game.commongamenew.GameApplication
import com.branevan.game.commongamenew.common.QuickShortcuts.registerLaunchParam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuickShortcutsTest {
    @Test
    fun launchParamIsKeptFromTheIntentAndAnIntentWithoutItKeepsIt() {
        // The parameter's key is a hidden (empty) string.
        Intent().putExtra("", "answer").registerLaunchParam()
        assertEquals("answer", QuickShortcuts.launchParam)
        // An intent without the extra must not reset the value, so the second call leaves
        // launchParam at the answer set by the first.
        Intent().registerLaunchParam()
        assertEquals("answer", QuickShortcuts.launchParam)
    }

    @Test
    fun shortcutsWithHiddenLabelsAreRefused() {
        // The call is expected to throw IllegalArgumentException, and the check below shows that
        // no dynamic shortcut was registered before the throw.
        assertThrows(IllegalArgumentException::class.java) { QuickShortcuts.registerUnInstallQuickShortcuts() }
        assertTrue(ShortcutManagerCompat.getDynamicShortcuts(GameApplication.application).isEmpty())
    }
}
