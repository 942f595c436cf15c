package com.branevan.game.business.util

import android.content.Context
import android.content.pm.PackageManager

object CommonUtil {
    private const val KEY_APK_CHANNEL = "APK_CHANNEL"

    // The channel from the manifest's meta-data (aapt stores a number as an int), else the default.
    fun getApkChannel(context: Context, default: String): String {
        val appInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return appInfo.metaData?.get(KEY_APK_CHANNEL)?.toString() ?: default
    }
}
