package com.calvitia.app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object Formatter {

    /**
     * Parses [text] with [pattern], read as UTC when [utc] and in the device's zone otherwise.
     * Returns null when the text does not match.
     */
    fun getCalendar(text: String, pattern: String, utc: Boolean): Calendar? {
        val format = SimpleDateFormat(pattern, Locale.US)
        if (utc) {
            format.timeZone = TimeZone.getTimeZone("UTC")
        }
        return try {
            val date = format.parse(text) ?: return null
            Calendar.getInstance(format.timeZone).apply { time = date }
        } catch (e: ParseException) {
            null
        }
    }
}
