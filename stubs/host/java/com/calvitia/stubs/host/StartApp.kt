/*
 * The start command's entry (see README): runs the app in its host, Robolectric, against the backend
 * stand-in, and prints the screen that shows.
 */
package com.calvitia.stubs.host

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        AppHost.registerCalendarProvider()
        val activity = AppHost.launchApp()
        println(AppHost.screen(activity))
    }
}
