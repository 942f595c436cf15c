/*
 * Persists two boolean flags through KVUtil. Both are read with a default of true, so a fresh
 * install reports both as set until a setter writes false.
 */
package com.branevan.game.commongamenew.data

import com.branevan.game.commongamenew.GameApplication
import com.branevan.game.utils.util.KVUtil
import unnamed.StringDecoder

object LocalDataManager {
    /**
     * The keys are JvmFields, so Java callers read them as static fields.
     */
    @JvmField
    val IS_FIRST_START = StringDecoder.huren("")
    @JvmField
    val NEED_UPLOAD_FIRST_VIDEO_ECPM = StringDecoder.huren("")

    fun isFirstStart(): Boolean =
        KVUtil.getInstance(GameApplication.application).getBoolean(IS_FIRST_START, true)

    fun needUploadFirstVideoEcpm(): Boolean =
        KVUtil.getInstance(GameApplication.application).getBoolean(NEED_UPLOAD_FIRST_VIDEO_ECPM, true)

    fun setFirstStart(isFirstStart: Boolean) {
        KVUtil.getInstance(GameApplication.application).putBoolean(IS_FIRST_START, isFirstStart)
    }

    fun setNeedUploadFirstVideoEcpm(need: Boolean) {
        KVUtil.getInstance(GameApplication.application).putBoolean(NEED_UPLOAD_FIRST_VIDEO_ECPM, need)
    }
}
