package com.branevan.game.data.net

object GameDataSdk {
    // The game server's address: the system property "game.server.url", else this machine.
    @Volatile
    var baseUrl: String = System.getProperty("game.server.url") ?: "http://localhost:8080"

    @Volatile
    private var dataKey: String? = null

    fun getDataKey(): String? = dataKey

    fun setDataKey(key: String?) {
        dataKey = key
    }
}
