/*
 * Stand-in for the device that hosts the app: under Robolectric it points the app's settings at the
 * backend stand-in on this machine, registers the device calendar stand-in, launches the app from its
 * manifest, follows the activities it starts and reads what a screen shows. Used by StartApp and the tests.
 */
package com.calvitia.stubs.host

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.calvitia.app.data.URLFactory
import com.calvitia.stubs.backend.BackendStandIn
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

object AppHost {

    const val ERROR_LINK_SETTING = "calvitia.errorlink"

    /** The backend stand-in, started once; the app's settings point at it. */
    val backend: BackendStandIn by lazy {
        BackendStandIn().apply {
            start()
            System.setProperty(URLFactory.API_URL_SETTING, baseUrl())
            System.setProperty(ERROR_LINK_SETTING, crashReportUrl())
        }
    }

    fun registerCalendarProvider(): CalendarProviderStandIn =
        Robolectric.setupContentProvider(CalendarProviderStandIn::class.java, CalendarContract.AUTHORITY)

    /** Launches the manifest's launcher activity and follows it to the screen it routes to. */
    fun launchApp(): Activity {
        backend
        val application = RuntimeEnvironment.getApplication()
        val launcher = start(application.packageManager.getLaunchIntentForPackage(application.packageName)!!)
        return follow(launcher) ?: launcher
    }

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()

    /** Starts the activity that [activity] started last, if any. */
    fun follow(activity: Activity): Activity? =
        shadowOf(activity).nextStartedActivity?.let { start(it) }

    /** Runs the main looper until [condition] holds, while background calls finish. */
    fun idleUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            // The host's clock moves on with the waiting, for the app's and the player's timers
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "Timed out waiting" }
            Thread.sleep(20)
        }
    }

    /** The screen's name (activity and shown fragment) and the texts it shows. */
    fun screen(activity: Activity): String {
        shadowOf(Looper.getMainLooper()).idle()
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filter { it.isVisible }?.joinToString { it.javaClass.simpleName }
        val texts = ArrayList<String>()
        collectTexts(activity.window.decorView, texts)
        return "Screen: ${activity.javaClass.simpleName}${if (fragments.isNullOrEmpty()) "" else " > $fragments"}\n" +
                "Texts: ${texts.joinToString(" | ")}"
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) {
            val text = if (view is EditText && view.text.isEmpty()) view.hint else view.text
            if (!text.isNullOrBlank()) texts.add(text.toString())
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }
}
