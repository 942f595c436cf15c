/*
 * Every call takes one path: the interface method picks a NetUri path, send fixes the URL and body
 * on the caller's thread and queues one POST on the shared worker thread, and mainHandler brings
 * the outcome back. Any failure becomes a null answer, whether it is the connection, an HTTP error
 * status or a body that is not JSON. A null answer always leads to showNoNetworkDialog, even for
 * calls made without a DataCallback.
 */
package com.branevan.game.business.bridge

import android.os.Handler
import android.os.Looper
import com.branevan.game.data.callback.DataCallback
import com.branevan.game.data.net.GameDataSdk
import com.branevan.game.data.net.config.NetUri
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Sends each call to the game server (GameDataSdk.baseUrl + the NetUri path, JSON body by POST)
 * and hands the JSON answer to the DataCallback on the main thread. When no answer comes,
 * the bridge callback is asked to show its no-network dialog.
 */
class BridgeInterfaceProxy(private val bridgeCallback: IBridgeCallback) : IBridgeInterface {

    /**
     * Lets the worker thread hand outcomes to the main looper, where the script bridge expects its
     * callbacks.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * There is no callback, so a reply is dropped, but a failure still shows the no-network
     * dialog.
     */
    override fun backupUserData(params: JSONObject) =
        send(NetUri.URL_BACKUP_USER_DATA, params, null)

    override fun queryBackupData(params: JSONObject, callback: DataCallback) =
        send(NetUri.URL_QUERY_USER_BACKUP_DATA, params, callback)

    override fun getProductConfig(params: JSONObject, callback: DataCallback) =
        send(NetUri.URL_GET_PRODUCT_CONFIG, params, callback)

    override fun getGameHomeInfo(params: JSONObject, callback: DataCallback) =
        send(NetUri.URL_GET_GAME_HOME_INFO, params, callback)

    override fun getReward(params: JSONObject, callback: DataCallback) =
        send(NetUri.URL_GET_REWARD, params, callback)

    override fun getWithdrawHomeInfo(params: JSONObject, callback: DataCallback) =
        send(NetUri.URL_GET_WITHDRAW_HOME_INFO, params, callback)

    override fun getWithdrawRecord(params: JSONObject, callback: DataCallback) =
        send(NetUri.URL_WITHDRAW_RECORD, params, callback)

    override fun withdrawAll(params: JSONObject, callback: DataCallback) =
        send(NetUri.URL_WITHDRAW_ALL, params, callback)

    override fun getCourtyardBuildInfo(params: JSONObject, callback: DataCallback) =
        send(NetUri.URL_COURTYARDBUILD_INFO, params, callback)

    override fun getAchievementTask(params: JSONObject, callback: DataCallback) =
        send(NetUri.URL_GET_ACHIEVEMENT_TASK, params, callback)

    override fun uploadGameAction(params: JSONObject) =
        send(NetUri.URL_UPLOAD_GAME_ACTION, params, null)

    override fun getDailyTask(params: JSONObject, callback: DataCallback) =
        send(NetUri.URL_GET_DAILY_TASK, params, callback)

    override fun getIngotWithdrawHomeInfo(params: JSONObject, callback: DataCallback) =
        send(NetUri.URL_GET_INGOT_WITHDRAW_HOME_INFO, params, callback)

    override fun ingotWithdraw(params: JSONObject, callback: DataCallback) =
        send(NetUri.URL_INGOT_WITHDRAW, params, callback)

    private fun send(path: String, params: JSONObject, dataCallback: DataCallback?) {
        // The base URL is read and params are serialized here, on the caller's thread. A later
        // change to GameDataSdk.baseUrl, or to the caller's JSONObject, affects only later calls.
        val url = GameDataSdk.baseUrl + path
        val body = params.toString()
        executor.execute {
            val answer = try {
                post(url, body)
            } catch (e: Exception) {
                null
            }
            // Outcomes arrive on the main thread in the order the single worker finished them.
            mainHandler.post {
                if (answer == null) {
                    bridgeCallback.showNoNetworkDialog()
                } else {
                    dataCallback?.callback(answer)
                }
            }
        }
    }

    private fun post(url: String, body: String): JSONObject {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            // The connect and each read wait up to 10 000 ms apiece, so a stalled server fails
            // after at least that long.
            connection.connectTimeout = TIMEOUT_MILLIS
            connection.readTimeout = TIMEOUT_MILLIS
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            // `use` closes the stream once the body is written; the bytes are UTF-8 to match the
            // Content-Type header.
            connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            // Reading the input stream waits for the server's reply, and the whole body is read as
            // one string before parsing.
            val answer = connection.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
            return JSONObject(answer)
        } finally {
            // This runs whether the request succeeded or threw, so no connection stays open.
            connection.disconnect()
        }
    }

    companion object {
        private const val TIMEOUT_MILLIS = 10_000

        // One worker keeps the calls in the order they were made (a backup before a later query).
        private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "game-server").apply { isDaemon = true }
        }
    }
}
