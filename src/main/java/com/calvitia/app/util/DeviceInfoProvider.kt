/*
 * Reads the manufacturer, model and OS release string from android.os.Build.
 */
package com.calvitia.app.util

import android.os.Build

object DeviceInfoProvider {

    fun getDeviceName(): String {
        return Build.MANUFACTURER
    }

    fun getModelName(): String {
        return Build.MODEL
    }

    fun getOSVersion(): String {
        return Build.VERSION.RELEASE
    }
}
