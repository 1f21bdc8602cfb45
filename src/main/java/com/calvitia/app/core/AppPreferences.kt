/*
 * Wraps one private SharedPreferences file that stores string and boolean values under keys.
 */
package com.calvitia.app.core

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppPreferences @Inject constructor(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("calvitia_preferences", Context.MODE_PRIVATE)

    /**
     * A missing key, or a stored null, reads back as an empty string; getBoolean falls back to
     * false.
     */
    fun getString(key: String): String = preferences.getString(key, "") ?: ""

    /**
     * apply() returns before the disk write finishes.
     */
    fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun clearAll() = preferences.edit().clear().apply()
}
