/*
 * Keeps the running Application in a static field and sets DebugSwitch from the debuggable flag at
 * process start.
 */
package com.branevan.game.commongamenew

import android.app.Application
import android.content.pm.ApplicationInfo
import unnamed.DebugSwitch

class GameApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        application = this
        DebugSwitch.debug = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    companion object {
        /**
         * This is set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var application: GameApplication
    }
}
