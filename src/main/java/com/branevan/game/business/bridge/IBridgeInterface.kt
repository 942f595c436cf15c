/*
 * These are the server calls the game script can reach through handleEvent. Each one takes the
 * request's params object; every call except backupUserData and uploadGameAction also takes a
 * DataCallback for the reply. BridgeInterfaceProxy answers those callbacks on the main thread.
 */
package com.branevan.game.business.bridge

import com.branevan.game.data.callback.DataCallback
import org.json.JSONObject

interface IBridgeInterface {
    fun backupUserData(params: JSONObject)

    fun queryBackupData(params: JSONObject, callback: DataCallback)

    fun getProductConfig(params: JSONObject, callback: DataCallback)

    fun getGameHomeInfo(params: JSONObject, callback: DataCallback)

    fun getReward(params: JSONObject, callback: DataCallback)

    fun getWithdrawHomeInfo(params: JSONObject, callback: DataCallback)

    fun getWithdrawRecord(params: JSONObject, callback: DataCallback)

    fun withdrawAll(params: JSONObject, callback: DataCallback)

    fun getCourtyardBuildInfo(params: JSONObject, callback: DataCallback)

    fun getAchievementTask(params: JSONObject, callback: DataCallback)

    fun uploadGameAction(params: JSONObject)

    fun getDailyTask(params: JSONObject, callback: DataCallback)

    fun getIngotWithdrawHomeInfo(params: JSONObject, callback: DataCallback)

    fun ingotWithdraw(params: JSONObject, callback: DataCallback)
}
