package com.branevan.game.base.widget

import com.branevan.game.business.test.ServiceTestActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NoNetworkDialogTest {
    @Test
    fun showsOnceAndItsHiddenColourStopsTheFirstShow() {
        val activity = Robolectric.buildActivity(ServiceTestActivity::class.java).setup().get()
        val dialog = NoNetworkDialog(activity)
        // The window colour is a hidden (empty) string: Color.parseColor reads its first char and fails.
        assertThrows(StringIndexOutOfBoundsException::class.java) { dialog.showDialog() }
        // Already marked as shown: a second call does nothing.
        dialog.showDialog()
        assertFalse(dialog.isShowing)
    }
}
