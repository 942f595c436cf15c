/*
 * Receives one JSON answer; the bridge delivers these on the main thread.
 */
package com.branevan.game.data.callback

import org.json.JSONObject

interface DataCallback {
    fun callback(jsonObject: JSONObject)
}
