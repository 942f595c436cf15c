/*
 * A boolean key-value store over one private SharedPreferences file, obtained through getInstance.
 */
package com.branevan.game.utils.util

import android.content.Context
import android.content.SharedPreferences

class KVUtil private constructor(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun getBoolean(key: String, default: Boolean): Boolean = preferences.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) {
        // apply saves to disk in the background; a getBoolean in the same process sees the new
        // value at once.
        preferences.edit().putBoolean(key, value).apply()
    }

    companion object {
        private const val FILE_NAME = "game_kv"

        /**
         * Each call builds a new wrapper; the application context keeps it from holding an
         * Activity.
         */
        fun getInstance(context: Context): KVUtil = KVUtil(context.applicationContext)
    }
}
