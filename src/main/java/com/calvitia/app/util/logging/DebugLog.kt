/*
 * Sends debug messages to Logcat, all under one fixed tag.
 */
package com.calvitia.app.util.logging

import android.util.Log

object DebugLog {

    private const val TAG = "Calvitia"

    fun d(message: String) {
        Log.d(TAG, message)
    }
}
