/*
 * Checks that, once the app has launched, an uncaught exception on a plain thread reaches the
 * backend's crash reports.
 */
package com.calvitia.app

import com.calvitia.stubs.host.AppHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrashReportTest {

    @Test
    fun anUncaughtCrashIsReportedToTheErrorLink() {
        AppHost.launchApp()
        val crash = Thread { throw IllegalStateException("Microphone exploded") }
        crash.start()
        // The handler blocks the crashing thread until sending ends, so join also waits for the
        // report.
        crash.join()
        val report = backend.crashReports().last()
        // Form encoding turns the space in the message into a plus.
        assertTrue(report, report.contains("IllegalStateException") && report.contains("Microphone+exploded"))
    }
}
