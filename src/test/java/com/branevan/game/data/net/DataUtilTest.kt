/*
 * Checks that DataUtil.encryptData returns its input unchanged when the data key set on
 * GameDataSdk is null or blank, or when the data itself is blank.
 */
package com.branevan.game.data.net

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataUtilTest {
    @After
    fun tearDown() {
        // The data key is static in GameDataSdk, so it is reset to null after each test.
        GameDataSdk.setDataKey(null)
    }

    @Test
    fun blankKeyOrBlankDataComesBackUnchanged() {
        val data = "{\"coins\":42}"
        GameDataSdk.setDataKey(null)
        assertEquals(data, DataUtil.encryptData(data))
        GameDataSdk.setDataKey(" ")
        assertEquals(data, DataUtil.encryptData(data))
        // Once a 16-character key is set, only the blank input below is expected to come back
        // unchanged.
        GameDataSdk.setDataKey("0123456789abcdef")
        assertEquals("  ", DataUtil.encryptData("  "))
    }
}
