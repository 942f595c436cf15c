/*
 * These are the server paths; BridgeInterfaceProxy appends each one to GameDataSdk.baseUrl and
 * POSTs the JSON body there, with one path per IBridgeInterface call.
 */
package com.branevan.game.data.net.config

/**
 * Each path starts with a slash, so a base URL that ends in one would produce a double slash.
 */
object NetUri {
    const val URL_BACKUP_USER_DATA = "/api/user/backup"
    const val URL_QUERY_USER_BACKUP_DATA = "/api/user/backup/query"
    const val URL_GET_PRODUCT_CONFIG = "/api/product/config"
    const val URL_GET_GAME_HOME_INFO = "/api/game/home"
    const val URL_GET_REWARD = "/api/game/reward"
    const val URL_GET_WITHDRAW_HOME_INFO = "/api/withdraw/home"
    const val URL_WITHDRAW_RECORD = "/api/withdraw/record"
    const val URL_WITHDRAW_ALL = "/api/withdraw/all"
    const val URL_COURTYARDBUILD_INFO = "/api/courtyard/build"
    const val URL_GET_ACHIEVEMENT_TASK = "/api/task/achievement"
    const val URL_UPLOAD_GAME_ACTION = "/api/game/action"
    const val URL_GET_DAILY_TASK = "/api/task/daily"
    const val URL_GET_INGOT_WITHDRAW_HOME_INFO = "/api/ingot/withdraw/home"
    const val URL_INGOT_WITHDRAW = "/api/ingot/withdraw"
}
