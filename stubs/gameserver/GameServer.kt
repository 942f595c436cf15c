// Stand-in for the game's server: a small HTTP server on this machine's loopback address that answers
// the 14 NetUri service paths with JSON built from the request, keeps what a backup sent for a later
// backup query, and records every request it received (path, JSON body).
package gameserver

import com.branevan.game.data.net.config.NetUri
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONException
import org.json.JSONObject
import java.net.InetAddress
import java.net.InetSocketAddress

class GameServer private constructor(private val server: HttpServer) {

    val baseUrl: String = "http://localhost:${server.address.port}"

    private val requests = mutableListOf<Pair<String, JSONObject>>()
    private var backup: JSONObject? = null

    val received: List<Pair<String, JSONObject>>
        get() = synchronized(requests) { requests.toList() }

    fun stop() {
        server.stop(0)
    }

    private fun handle(exchange: HttpExchange) {
        exchange.use {
            val path = it.requestURI.path
            if (path !in PATHS) {
                respond(it, 404, JSONObject().put("code", 404).put("path", path))
                return
            }
            val text = it.requestBody.bufferedReader(Charsets.UTF_8).use { reader -> reader.readText() }
            val body = try {
                if (text.isBlank()) JSONObject() else JSONObject(text)
            } catch (e: JSONException) {
                respond(it, 400, JSONObject().put("code", 400).put("path", path))
                return
            }
            val data: Any = synchronized(requests) {
                requests.add(path to body)
                when (path) {
                    NetUri.URL_BACKUP_USER_DATA -> {
                        backup = body
                        body
                    }
                    NetUri.URL_QUERY_USER_BACKUP_DATA -> backup ?: JSONObject.NULL
                    else -> body
                }
            }
            respond(it, 200, JSONObject().put("code", 0).put("path", path).put("data", data))
        }
    }

    private fun respond(exchange: HttpExchange, status: Int, answer: JSONObject) {
        val bytes = answer.toString().toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        private val PATHS = setOf(
            NetUri.URL_BACKUP_USER_DATA,
            NetUri.URL_QUERY_USER_BACKUP_DATA,
            NetUri.URL_GET_PRODUCT_CONFIG,
            NetUri.URL_GET_GAME_HOME_INFO,
            NetUri.URL_GET_REWARD,
            NetUri.URL_GET_WITHDRAW_HOME_INFO,
            NetUri.URL_WITHDRAW_RECORD,
            NetUri.URL_WITHDRAW_ALL,
            NetUri.URL_COURTYARDBUILD_INFO,
            NetUri.URL_GET_ACHIEVEMENT_TASK,
            NetUri.URL_UPLOAD_GAME_ACTION,
            NetUri.URL_GET_DAILY_TASK,
            NetUri.URL_GET_INGOT_WITHDRAW_HOME_INFO,
            NetUri.URL_INGOT_WITHDRAW
        )

        // Starts on a free port of the loopback address.
        fun start(): GameServer {
            val httpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            val gameServer = GameServer(httpServer)
            httpServer.createContext("/") { gameServer.handle(it) }
            httpServer.start()
            return gameServer
        }
    }
}
