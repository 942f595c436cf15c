/*
 * This is the host side of the game bridge: access to the hosting activity and views, UI and video
 * controls, and handleEvent. CocosBridgeHandle calls handleEvent on the main thread for each
 * script request, and it routes the request either to one of these methods or to the bound
 * IBridgeInterface. Answers go through the DataCallback the request carries, which
 * CocosBridgeHandle turns into an evaluateJavascript call of onNativeCallback.
 */
package com.branevan.game.business.bridge

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.branevan.game.business.permission.PermissionCallback
import com.branevan.game.data.callback.DataCallback
import org.json.JSONArray
import org.json.JSONObject

interface IBridgeCallback {
    fun getActivityInstance(): Activity?

    fun getContextInstance(): Context?

    fun getRootView(): View?

    fun getFeedAdContainer(): ViewGroup?

    fun isActivityRunning(): Boolean

    /**
     * CocosBridgeHandle sends every answer to the script through this, as an onNativeCallback
     * script call.
     */
    fun evaluateJavascript(evaluateValue: String)

    fun handleBackPressed()

    /**
     * handleEvent passes the request's "enable" flag, which is false when absent.
     */
    fun takeOverBackPressed(enable: Boolean)

    fun reload()

    /**
     * Requests from handleEvent pass a null callback, so their result is not reported to the
     * script.
     */
    fun requestPermission(permissionArray: Array<String>, callback: PermissionCallback?)

    /**
     * BridgeInterfaceProxy calls this on the main thread whenever a server call gets no usable
     * answer.
     */
    fun showNoNetworkDialog()

    fun gameBegin()

    fun finishGameLaunch()

    /**
     * handleEvent passes "index", which is 0 when absent.
     */
    fun reportAnswer(index: Int)

    fun pauseVideo()

    fun resumeVideo() {
    }

    fun playNextVideo()

    fun playLastVideo()

    fun showVideoView()

    fun hideVideoView()

    fun setUserAgeVideoType(userAge: String)

    fun setUserGenderVideoType(userGender: String)

    /**
     * The request's own DataCallback is passed, so each answer it gives reaches the script under
     * the method name "setVideoQuestionListener".
     */
    fun setVideoQuestionListener(callback: DataCallback)

    /**
     * The default does nothing and reports false; handleEvent ignores the result.
     */
    fun launchH5Page(json: JSONObject): Boolean = false

    /**
     * A request from the game script: a call of this callback's own meant for the game is made here with its
     * "params"; any other "method" names the bound IBridgeInterface method, called with the "params" object,
     * whose answer goes to the callback.
     */
    fun handleEvent(json: JSONObject, callback: DataCallback) {
        // A missing or non-object "params" becomes an empty object, so the opt getters below fall
        // back to their defaults, such as false or 0.
        val params = json.optJSONObject("params") ?: JSONObject()
        // This is read once per request; while no interface is bound, every server call below is
        // skipped and its callback is never answered.
        val bridge = CocosBridgeHandle.bridgeInterface
        // An unknown or missing method matches no branch, so nothing runs and no answer goes back.
        when (json.optString("method")) {
            "gameBegin" -> gameBegin()
            "finishGameLaunch" -> finishGameLaunch()
            "takeOverBackPressed" -> takeOverBackPressed(params.optBoolean("enable"))
            "reload" -> reload()
            "showNoNetworkDialog" -> showNoNetworkDialog()
            "reportAnswer" -> reportAnswer(params.optInt("index"))
            "pauseVideo" -> pauseVideo()
            "resumeVideo" -> resumeVideo()
            "playNextVideo" -> playNextVideo()
            "playLastVideo" -> playLastVideo()
            "showVideoView" -> showVideoView()
            "hideVideoView" -> hideVideoView()
            "setUserAgeVideoType" -> setUserAgeVideoType(params.optString("userAge"))
            "setUserGenderVideoType" -> setUserGenderVideoType(params.optString("userGender"))
            "setVideoQuestionListener" -> setVideoQuestionListener(callback)
            "launchH5Page" -> launchH5Page(params)
            "requestPermission" -> {
                // A missing "permissions" array becomes empty; for example ["a","b"] becomes a
                // two-element array.
                val permissions = params.optJSONArray("permissions") ?: JSONArray()
                requestPermission(Array(permissions.length()) { permissions.optString(it) }, null)
            }
            "backupUserData" -> bridge?.backupUserData(params)
            "queryBackupData" -> bridge?.queryBackupData(params, callback)
            "getProductConfig" -> bridge?.getProductConfig(params, callback)
            "getGameHomeInfo" -> bridge?.getGameHomeInfo(params, callback)
            "getReward" -> bridge?.getReward(params, callback)
            "getWithdrawHomeInfo" -> bridge?.getWithdrawHomeInfo(params, callback)
            "getWithdrawRecord" -> bridge?.getWithdrawRecord(params, callback)
            "withdrawAll" -> bridge?.withdrawAll(params, callback)
            "getCourtyardBuildInfo" -> bridge?.getCourtyardBuildInfo(params, callback)
            "getAchievementTask" -> bridge?.getAchievementTask(params, callback)
            "uploadGameAction" -> bridge?.uploadGameAction(params)
            "getDailyTask" -> bridge?.getDailyTask(params, callback)
            "getIngotWithdrawHomeInfo" -> bridge?.getIngotWithdrawHomeInfo(params, callback)
            "ingotWithdraw" -> bridge?.ingotWithdraw(params, callback)
        }
    }
}
