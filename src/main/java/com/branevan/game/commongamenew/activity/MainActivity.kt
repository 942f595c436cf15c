/*
 * The launcher step passes its launch intent to QuickShortcuts, starts GameActivity and finishes
 * itself at once.
 */
package com.branevan.game.commongamenew.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.branevan.game.cocos.GameActivity
import com.branevan.game.commongamenew.common.QuickShortcuts

class MainActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(QuickShortcuts) { intent.registerLaunchParam() }
        startActivity(Intent(this, GameActivity::class.java))
        // Finishing here means that going back from the game does not return to this empty
        // activity.
        finish()
    }
}
