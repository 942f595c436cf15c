/*
 * Publishes two dynamic launcher shortcuts that open MainActivity, and records a launch parameter
 * from the intent that started the app. registerUnInstallQuickShortcuts builds both shortcuts, and
 * only the second one carries an extra under GameLaunchParamKey. When an activity calls
 * registerLaunchParam on its incoming intent, that extra is copied into launchParam. Other code
 * can read launchParam, but only this object can change it.
 */
package com.branevan.game.commongamenew.common

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.branevan.game.commongamenew.GameApplication
import com.branevan.game.commongamenew.R
import com.branevan.game.commongamenew.activity.MainActivity
import unnamed.StringDecoder

object QuickShortcuts {
    var launchParam: String = ""
        private set

    private val GameLaunchParamKey = StringDecoder.huren("")

    fun Intent.registerLaunchParam() {
        // An intent without the extra leaves the previous value in place, so launchParam stays
        // empty until such an intent arrives.
        getStringExtra(GameLaunchParamKey)?.let { launchParam = it }
    }

    fun registerUnInstallQuickShortcuts() {
        // Dynamic shortcuts need API 25 (N_MR1), so on older devices this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val context: Context = GameApplication.application.applicationContext
            val withdrawShortcut = ShortcutInfoCompat.Builder(context, context.packageName + StringDecoder.huren(""))
                .setShortLabel(StringDecoder.huren(""))
                .setIcon(IconCompat.createWithResource(context, R.mipmap.img_shortcut_withdraw))
                .setIntent(Intent(context, MainActivity::class.java).apply {
                    action = StringDecoder.huren("")
                })
                .build()
            val answerShortcut = ShortcutInfoCompat.Builder(context, context.packageName + StringDecoder.huren(""))
                .setShortLabel(StringDecoder.huren(""))
                .setIcon(IconCompat.createWithResource(context, R.mipmap.img_shortcut_answer))
                .setIntent(Intent(context, MainActivity::class.java).apply {
                    action = StringDecoder.huren("")
                    putExtra(GameLaunchParamKey, StringDecoder.huren(""))
                })
                .build()
            // setDynamicShortcuts replaces the whole published dynamic list, so calling this again
            // does not add duplicate shortcuts.
            ShortcutManagerCompat.setDynamicShortcuts(context, listOf(withdrawShortcut, answerShortcut))
        }
    }

}
