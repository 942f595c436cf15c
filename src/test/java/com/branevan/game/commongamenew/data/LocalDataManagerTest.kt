package com.branevan.game.commongamenew.data

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalDataManagerTest {
    @Test
    fun firstStartIsTrueUntilSetFalseAndTheFalseIsKept() {
        assertTrue(LocalDataManager.isFirstStart())
        LocalDataManager.setFirstStart(false)
        // Read back through a new KVUtil over the same preferences file.
        assertFalse(LocalDataManager.isFirstStart())
    }
}
