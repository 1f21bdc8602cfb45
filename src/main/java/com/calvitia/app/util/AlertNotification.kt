/*
 * Shows error and success messages alike, as a long toast on the given activity; blank text,
 * including whitespace only, shows nothing.
 */
package com.calvitia.app.util

import android.app.Activity
import android.widget.Toast

object AlertNotification {

    fun showErrorMessage(activity: Activity, message: String) {
        show(activity, message)
    }

    fun showSuccessMessage(activity: Activity, message: String) {
        show(activity, message)
    }

    private fun show(activity: Activity, message: String) {
        // Nothing to tell the user
        if (message.isBlank()) {
            return
        }
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }
}
