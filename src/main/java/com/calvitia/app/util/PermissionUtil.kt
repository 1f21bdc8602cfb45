package com.calvitia.app.util

import android.content.pm.PackageManager

object PermissionUtil {

    /**
     * True when at least one permission was asked for and every one was granted.
     */
    fun verifyPermissions(grantResults: IntArray): Boolean {
        return grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
    }
}
