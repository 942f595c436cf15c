package com.branevan.game.business.bridge

import android.os.Handler
import android.os.Looper
import com.branevan.game.data.callback.DataCallback
import org.json.JSONObject

/**
 * The class the game script calls, on the engine's game thread: a request is a JSON object
 * {"method": <an IBridgeInterface or IBridgeCallback method>, "params": {...}}, handled on the main thread;
 * an answer goes back to the script as `onNativeCallback("<method>", <answer JSON>)`.
 */
object CocosBridgeHandle {
    var bridgeInterface: IBridgeInterface? = null
        private set
    private var bridgeCallback: IBridgeCallback? = null

    fun bindInterface(bridgeInterface: IBridgeInterface?, callback: IBridgeCallback) {
        this.bridgeInterface = bridgeInterface
        bridgeCallback = callback
    }

    @JvmStatic
    fun callNative(request: String) {
        val callback = bridgeCallback ?: return
        val json = JSONObject(request)
        val method = json.optString("method")
        Handler(Looper.getMainLooper()).post {
            callback.handleEvent(json, object : DataCallback {
                override fun callback(jsonObject: JSONObject) {
                    callback.evaluateJavascript("onNativeCallback(${JSONObject.quote(method)}, $jsonObject)")
                }
            })
        }
    }
}
