/*
 * Checks ChannelManager.isPrivacyChannel against the APK_CHANNEL value in the application's
 * manifest meta-data, which the second test changes in place through the Robolectric package
 * manager shadow.
 */
package com.branevan.game.commongamenew.common

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChannelManagerTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun manifestChannel100IsNoPrivacyChannel() {
        // Per the test name, the manifest carries channel 100, and that channel is expected not to
        // be a privacy channel.
        assertFalse(ChannelManager.isPrivacyChannel(context))
    }

    @Test
    fun channel20IsAPrivacyChannel() {
        // getInternalMutablePackageInfo returns the shadow's own record, so putInt changes what
        // the package manager reports for the rest of this test.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .applicationInfo!!.metaData.putInt("APK_CHANNEL", 20)
        assertTrue(ChannelManager.isPrivacyChannel(context))
    }
}
