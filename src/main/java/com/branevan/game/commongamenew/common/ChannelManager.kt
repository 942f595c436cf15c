/*
 * Reads the APK channel as a number and reports whether it belongs to a fixed set of channel
 * values.
 */
package com.branevan.game.commongamenew.common

import android.content.Context
import com.branevan.game.business.util.CommonUtil
import unnamed.StringDecoder

object ChannelManager {

    fun isPrivacyChannel(context: Context): Boolean {
        val channelNum = CommonUtil.getApkChannel(context, StringDecoder.huren("Eko=")).toInt()
        // Matches 17 to 24, 37 to 60, or exactly 1, 72 or 95; for example, 40 gives true and 25
        // gives false.
        return (channelNum in 17..24) or (channelNum in 37..60) or (channelNum == 1) or (channelNum == 72) or (channelNum == 95)
    }
}
