package com.calvitia.app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat

private const val INSTAGRAM_URL = "https://www.instagram.com/"
private const val CONTACT_EMAIL = "info@studio.example"

/**
 * Opens the Instagram page of [profile].
 */
fun openBrowser(context: Context, profile: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("$INSTAGRAM_URL$profile/")))
}

/**
 * Opens a new mail to the studio's contact address.
 */
fun Context.openEmail() {
    startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$CONTACT_EMAIL")))
}

/**
 * Colours the status bar with [colorRes]; [lightStatusBar] asks for dark icons on it.
 */
fun Activity.setStatusBarColor(colorRes: Int, lightStatusBar: Boolean) {
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = ContextCompat.getColor(this, colorRes)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val decorView = window.decorView
        decorView.systemUiVisibility = if (lightStatusBar) {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}

// Same JVM signature as the extension above, hence its own JVM name
@JvmName("setStatusBarColorOf")
fun setStatusBarColor(activity: Activity, colorRes: Int, lightStatusBar: Boolean) {
    activity.setStatusBarColor(colorRes, lightStatusBar)
}
