/*
 * Builds a two-button message dialog and shows it at once. Each button hands the dialog to its own
 * callback. The dialog that is shown is returned, so callers can dismiss it later.
 */
package com.calvitia.app.util

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

object DialogUtils {

    /**
     * Shows a message with a positive and a negative button and returns the dialog.
     */
    fun showAlertDialog(
        context: Context,
        message: String,
        positiveText: String,
        negativeText: String,
        positiveCallBack: (DialogInterface) -> Unit,
        negativeCallBack: (DialogInterface) -> Unit
    ): AlertDialog {
        // show() both creates and displays the dialog. A tap on either button also dismisses it,
        // so a callback does not need to close it.
        return AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(positiveText) { dialog, _ -> positiveCallBack(dialog) }
            .setNegativeButton(negativeText) { dialog, _ -> negativeCallBack(dialog) }
            .show()
    }
}
