package com.branevan.game.commongamenew

import android.app.Application

class GameApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        application = this
    }

    companion object {
        lateinit var application: GameApplication
    }
}
