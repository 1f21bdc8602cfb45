/*
 * Robolectric tests of the calendar tab against the test backend and a calendar provider
 * registered by AppHost. openCalendar signs in, stores the plan dates on the backend before
 * launch, opens the tab and waits for the date-wise request, so each test starts with the server's
 * plan shown. The tests check the summary and the marked cells, picking a day count and dates, the
 * saved plan, and the calendar events written with and without permission.
 */
package com.calvitia.app

import android.Manifest
import android.content.ContentValues
import android.content.pm.PackageManager
import android.provider.CalendarContract.Events
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.calvitia.app.ui.dashboard.MainActivity
import com.calvitia.app.ui.dashboard.calender.BottomSheetDaysPicker
import com.calvitia.app.ui.dashboard.calender.InformationDialog
import com.calvitia.app.ui.dashboard.tutorials.TutorialsFragment
import com.calvitia.stubs.host.AppHost
import com.calvitia.stubs.host.CalendarProviderStandIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class CalendarTest {

    /**
     * Read once per test instance; the other dates in these tests are built from it.
     */
    private val today = LocalDate.now()

    private val ownEvent = "Choir rehearsal"

    /** Two days of this month other than today. */
    private val days = (1..3).map { today.withDayOfMonth(it) }.filter { it != today }.take(2)

    private lateinit var calendar: CalendarProviderStandIn

    private fun openCalendar(email: String, planDates: List<LocalDate> = emptyList()): Pair<MainActivity, Fragment> {
        calendar = AppHost.registerCalendarProvider()
        signIn(email)
        // Saved before launch so the first load already returns these dates.
        backend.setPlanDates(email, planDates.map { it.toString() })
        val main = AppHost.launchApp() as MainActivity
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menu_tab_calender
        AppHost.idleUntil { backend.requests().contains("POST /mobile/view-tutorial-datewise") }
        // The fragment is looked up by the tab's menu id, used as its tag.
        return main to main.supportFragmentManager.findFragmentByTag(R.id.menu_tab_calender.toString())!!
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Matches a cell by its day number, counting only cells whose container is visible.
     */
    private fun MainActivity.cell(date: LocalDate): TextView = findViewById<View>(R.id.calenderView).find {
        it.id == R.id.textViewCalCell && (it.parent as View).visibility == View.VISIBLE &&
                (it as TextView).text == date.dayOfMonth.toString()
    } as TextView

    private fun MainActivity.tap(date: LocalDate) = (cell(date).parent as View).performClick()

    @Test
    fun thePlanSummaryAndMarkedDatesComeFromTheServer() {
        val dates = listOf(days[0], today.plusDays(7), today.plusDays(8))
        val (main, _) = openCalendar("plan@mail.example", dates)
        // The count is derived because days[0] may fall before or after today. On the 15th,
        // days[0] is the 1st, giving 2 remaining and 1 completed. On the 1st, days[0] is the 2nd,
        // giving 3 remaining and 0 completed.
        val remaining = dates.count { !it.isBefore(today) }
        AppHost.idleUntil { main.text(R.id.textViewDaysRemaining) == "$remaining" }

        assertEquals("${3 - remaining}", main.text(R.id.textViewExerciseCompleted))
        assertEquals("3 ${main.string(R.string.label_days)}", main.text(R.id.textViewLabelDaysPerWeek))
        assertEquals(remaining.toFloat(), main.findViewById<CircularProgressBar>(R.id.progressDaysRemaining).progress)
        assertEquals(3f, main.findViewById<CircularProgressBar>(R.id.progressDaysRemaining).progressMax)
        val white = ContextCompat.getColor(main, R.color.colorWhite)
        // A plan date is drawn in white, and a day not on the plan in the theme colour.
        assertEquals(white, main.cell(days[0]).currentTextColor)
        assertEquals(ContextCompat.getColor(main, R.color.colorTheme), main.cell(days[1]).currentTextColor)

        val month = DateTimeFormatter.ofPattern("MMM")
        // The header reads abbreviated month, comma, year, and each arrow moves it by one month.
        assertEquals("${month.format(YearMonth.now())}, ${YearMonth.now().year}", main.text(R.id.textViewCurrentMonth))
        main.click(R.id.buttonRightArrow)
        assertEquals("${month.format(YearMonth.now().plusMonths(1))}, ${YearMonth.now().plusMonths(1).year}", main.text(R.id.textViewCurrentMonth))
        main.click(R.id.buttonLeftArrow)
        assertEquals("${month.format(YearMonth.now())}, ${YearMonth.now().year}", main.text(R.id.textViewCurrentMonth))
    }

    private fun pickDays(main: MainActivity, fragment: Fragment, count: Int) {
        main.click(R.id.textViewLabelDaysPerWeek)
        AppHost.idleUntil { fragment.childFragmentManager.findFragmentByTag(BottomSheetDaysPicker.TAG) != null }
        val picker = fragment.childFragmentManager.findFragmentByTag(BottomSheetDaysPicker.TAG) as BottomSheetDaysPicker
        // The picker's value is zero-based, so a count of 2 is value 1.
        picker.requireView().findViewById<NumberPicker>(R.id.numberPickerDays).value = count - 1
        picker.requireView().findViewById<View>(R.id.buttonSelect).performClick()
        AppHost.idleUntil { fragment.childFragmentManager.findFragmentByTag(InformationDialog.TAG) != null }
        // Only the first five characters are compared, such as 2 Day.
        assertEquals("$count Day", main.text(R.id.textViewLabelDaysPerWeek).substring(0, 5))
    }

    /**
     * Lists the events other than the test's own as start date and time plus end time, asserting
     * that each one carries the expected title.
     */
    private fun eventDays() = calendar.events().filter { it.getAsString("title") != ownEvent }.map {
        assertEquals("Train with Harmony Lab", it.getAsString("title"))
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(it.getAsLong("dtstart")) + "-" +
                SimpleDateFormat("HH:mm", Locale.US).format(it.getAsLong("dtend"))
    }

    @Test
    fun pickedDatesAreSavedAndBecomeCalendarEvents() {
        // Granted up front so that picking dates writes events without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val (main, fragment) = openCalendar("pick@mail.example")
        fun event(title: String, app: String?) = RuntimeEnvironment.getApplication().contentResolver.insert(Events.CONTENT_URI,
            ContentValues().apply { put(Events.CALENDAR_ID, 1); put(Events.TITLE, title); put(Events.CUSTOM_APP_PACKAGE, app) })
        event(ownEvent, null)
        // This earlier event is marked with the app's package, so the saved plan must replace it;
        // the one with no package must survive.
        event("Train with Harmony Lab", main.packageName)
        pickDays(main, fragment, 2)

        main.tap(days[0])
        // Tapping a picked day again unpicks it, which leaves it in the theme colour.
        main.tap(days[0])
        assertEquals(ContextCompat.getColor(main, R.color.colorTheme), main.cell(days[0]).currentTextColor)
        main.tap(days[0])
        // The second pick completes the count of 2 and leads to the Tutorials tab.
        main.tap(days[1])

        AppHost.idleUntil { main.page() == listOf(TutorialsFragment::class.java) }
        assertEquals(days.map { it.toString() }, backend.planDates("pick@mail.example"))
        // Only the two new hourly events remain, so the earlier app event was removed.
        assertEquals(days.map { "$it 09:00-10:00" }, eventDays())
        assertEquals(1, calendar.events().count { it.getAsString("title") == ownEvent })
    }

    @Test
    fun withoutCalendarPermissionTheAppAsksAndAddsTheEventsOnceGranted() {
        val (main, fragment) = openCalendar("ask@mail.example")
        pickDays(main, fragment, 1)
        main.tap(days[0])

        // Without permission the app asks first and writes nothing yet.
        AppHost.idleUntil { shadowOf(main).lastRequestedPermission != null }
        assertEquals(listOf<String>(), eventDays())
        val request = shadowOf(main).lastRequestedPermission
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        // Robolectric does not deliver the answer itself, so the grant is applied and the result
        // is passed in by hand.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        assertEquals(listOf("${days[0]} 09:00-10:00"), eventDays())
        // The plan is saved on the server in this path too.
        assertNotNull(backend.planDates("ask@mail.example"))
    }
}
