/*
 * Installs a process-wide uncaught-exception handler that posts a form-encoded crash report to a
 * configured link and then passes the crash on to whichever handler was installed before it.
 * register must run before any crash so that the link and package name are set. Both values are
 * kept in the object and read later by sendReport on the reporting thread.
 */
package com.calvitia.app.error

import android.content.Context
import android.os.Build
import java.io.PrintWriter
import java.io.StringWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Sends the stack trace of each uncaught crash to the crash report link, then lets the
 * previous handler end the app as before.
 */
object ExceptionHandler {

    private var link = ""
    private var packageName = ""

    fun register(context: Context, link: String) {
        this.link = link
        this.packageName = context.packageName
        val current = Thread.getDefaultUncaughtExceptionHandler()
        // A second register only updates the link and package name, so a crash is never reported
        // twice through nested wrappers.
        if (current is ReportingHandler) return
        Thread.setDefaultUncaughtExceptionHandler(ReportingHandler(current))
    }

    private class ReportingHandler(private val previous: Thread.UncaughtExceptionHandler?) :
        Thread.UncaughtExceptionHandler {
        override fun uncaughtException(thread: Thread, throwable: Throwable) {
            // On a thread of its own: the main thread may not use the network
            val sender = Thread {
                try {
                    sendReport(throwable)
                } catch (ignored: Exception) {
                }
            }
            sender.start()
            // Waiting here keeps the previous handler, which may end the process, from running
            // before the report is sent.
            sender.join()
            previous?.uncaughtException(thread, throwable)
        }
    }

    private fun sendReport(throwable: Throwable) {
        val stackTrace = StringWriter().also { throwable.printStackTrace(PrintWriter(it)) }.toString()
        val body = listOf(
            "package_name" to packageName,
            "phone_model" to Build.MODEL,
            "android_version" to Build.VERSION.RELEASE,
            "stacktrace" to stackTrace
        ).joinToString("&") { "${it.first}=${URLEncoder.encode(it.second ?: "", "UTF-8")}" }
        val connection = URL(link).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write(body.toByteArray()) }
        // Reading the response code makes HttpURLConnection carry out the request and wait for the
        // server's answer.
        connection.responseCode
        connection.disconnect()
    }
}
