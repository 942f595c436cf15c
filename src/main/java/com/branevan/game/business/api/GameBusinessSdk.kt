/*
 * Makes a debug label visible only when DebugSwitch reports debug, which GameApplication sets from
 * the app's debuggable flag; tapping it opens ServiceTestActivity.
 */
package com.branevan.game.business.api

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.branevan.game.business.test.ServiceTestActivity
import unnamed.DebugSwitch

object GameBusinessSdk {

    fun initDebugPage(activity: Activity, label: TextView?) {
        // A null label changes nothing.
        if (label == null) return
        if (DebugSwitch.isDebug()) {
            label.visibility = View.VISIBLE
            label.setOnClickListener {
                activity.startActivity(Intent(activity, ServiceTestActivity::class.java))
            }
        } else {
            label.visibility = View.GONE
        }
    }
}
