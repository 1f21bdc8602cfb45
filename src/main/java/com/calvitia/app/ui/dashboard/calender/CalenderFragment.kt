/*
 * Shows a month calendar of training dates, two progress rings for days remaining and exercises
 * completed, and a days-per-week picker. bindData asks MainViewModel for the date-wise data, and
 * the observed result fills the counters and selectedDateList. Each date it changes is then
 * redrawn through notifyDateChanged, so the DayBinder paints it as selected. A DaysSelectEvent
 * from the picker clears those marks, and an UpdateOnTabEvent for this tab reloads the data. When
 * the insert LiveData reports response code 1, the fragment deletes this app's events in calendar
 * 1 of the device calendar provider and writes one 09:00–10:00 event per entry in selectedDates,
 * requesting calendar permissions first if either is missing.
 */
package com.calvitia.app.ui.dashboard.calender

import android.Manifest
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.CalendarContract
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.next
import com.kizitonwose.calendarview.utils.previous
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.calvitia.app.R
import com.calvitia.app.base.ResponseBody
import com.calvitia.app.data.model.response.ViewDateViseTutorials
import com.calvitia.app.di.fragment.FragmentComponent
import com.calvitia.app.eventbus.EventBusSubscriber
import com.calvitia.app.eventbus.event.DaysSelectEvent
import com.calvitia.app.eventbus.event.UpdateOnTabEvent
import com.calvitia.app.ui.base.ReplaceableFragment
import com.calvitia.app.ui.dashboard.DashboardManager
import com.calvitia.app.ui.dashboard.MainViewModel
import com.calvitia.app.util.Formatter
import com.calvitia.app.util.PermissionUtil
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.WeekFields

class CalenderFragment: ReplaceableFragment() {

    @Inject
    lateinit var eventBusSubscriber: EventBusSubscriber

    /**
     * Created in onCreate, before bindData calls viewTutrialsDataWise on it.
     */
    lateinit var viewModel: MainViewModel

    private var selectedDate: LocalDate? = null
    private var dashboardManager: DashboardManager?=null
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult; results for any
     * other code go to super.
     */
    private val REQUEST_CALENDER_PERMISSION = 1

    /**
     * Gives the abbreviated month text that the month scroll listener joins with a comma and the
     * year for the header.
     */
    private val monthTitleFormatter = DateTimeFormatter.ofPattern("MMM")
    /**
     * Stays null until the first DaysSelectEvent stores its days value here.
     */
    var selectableDaysCount: Int? = null

    /**
     * Captured once when the fragment is constructed; the day binder compares against this value,
     * not the current clock.
     */
    val today: LocalDate = LocalDate.now()

    /**
     * Each entry gets " 09:00:00" or " 10:00:00" appended and is parsed with the pattern
     * yyyy-MM-dd HH:mm:ss, so entries must be plain dates in that form.
     */
    var selectedDates = ArrayList<String>()
    /**
     * Dates the day binder paints as selected; filled without duplicates from the loaded response
     * and emptied by onDaysSelectEvent.
     */
    val selectedDateList = mutableListOf<LocalDate>()
    /**
     * Both permissions are requested together, and both must be granted before any event is
     * written.
     */
    val PERMISSIONS_CALENDER = arrayOf(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR)

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    /**
     * Observers are attached here with the fragment itself as lifecycle owner, so they are
     * registered once per fragment instance rather than once per created view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MainViewModel::class.java)
        observeLiveData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        eventBusSubscriber.register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        eventBusSubscriber.unregister(this)
    }

    override fun createLayout(): Int = R.layout.calender_fragment

    /**
     * The cast requires the host activity to implement DashboardManager and throws
     * ClassCastException otherwise. The loader is shown before the request, and hideLoader runs in
     * the LiveData callbacks.
     */
    override fun bindData() {
        this.dashboardManager = requireActivity() as DashboardManager
        this.dashboardManager?.setToolbarTitle(R.string.screen_title_calendar)
        showLoader()
        viewModel.viewTutrialsDataWise()
        setUpViewListeners()
        setUpCalenderView()
    }

    override fun onShowScreen() {
        super.onShowScreen()
        dashboardManager?.setToolbarTitle(R.string.screen_title_calendar)
    }

    /**
     * Both results arrive on these observers; viewTutorialsDatewiseSuccess fills the screen,
     * insertTutorialsDatewiseSuccess writes the device calendar.
     */
    private fun observeLiveData() {
        viewModel.viewTutorialsDateWiseLiveData.observe(this, ::viewTutorialsDatewiseSuccess)
        viewModel.insertTutorialsDateWiseLiveData.observe(this, ::insertTutorialsDatewiseSuccess)
    }

    /**
     * A response code of 1 fills the counters, rings and selected dates; any other code only shows
     * response.message.
     */
    private fun viewTutorialsDatewiseSuccess(response: ResponseBody<ViewDateViseTutorials>) {
        hideLoader()
        if (response.responseCode == 1) {
            // A null data or null count shows "0".
            requireView().findViewById<AppCompatTextView>(R.id.textViewDaysRemaining).text = response.data?.daysRemaining?.toString()?:"0"
            requireView().findViewById<AppCompatTextView>(R.id.textViewExerciseCompleted).text = response.data?.exerciseCompleted?.toString()?:"0"

            // The days-per-week label is rewritten unless totalDays is exactly 0, so the label set
            // from the picker is kept in that case.
            if(response.data?.totalDays!=0)
                requireView().findViewById<AppCompatTextView>(R.id.textViewLabelDaysPerWeek).text = "${response.data?.totalDays} ${getString(R.string.label_days)}"

            // Ring fill is daysRemaining out of totalDays; for example totalDays 30 and
            // daysRemaining 12 give progressMax 30 and progress 12.
            if(response.data?.daysRemaining!=null){
                requireView().findViewById<CircularProgressBar>(R.id.progressDaysRemaining).progressMax = response.data!!.totalDays!!.toFloat()
                requireView().findViewById<CircularProgressBar>(R.id.progressDaysRemaining).progress =  response.data!!.daysRemaining!!.toFloat()
            }
            else{
                requireView().findViewById<CircularProgressBar>(R.id.progressDaysRemaining).progress =  0.toFloat()
            }
            if(response.data?.exerciseCompleted!=null) {
                // With exerciseCompleted 0 the ring keeps whatever progressMax it already had and
                // only its progress drops to 0.
                if(response.data!!.exerciseCompleted!=0)
                    requireView().findViewById<CircularProgressBar>(R.id.progressExerciseCompleted).progressMax = response.data?.totalDays!!.toFloat()
                requireView().findViewById<CircularProgressBar>(R.id.progressExerciseCompleted).progress = response.data!!.exerciseCompleted!!.toFloat()
            }
            else
                requireView().findViewById<CircularProgressBar>(R.id.progressExerciseCompleted).progress = 0.toFloat()

            // The previous selection is replaced only when the response has at least one date; a
            // null or empty list leaves the earlier marks in place.
            if(response.data?.dates?.isNotEmpty() == true){
                selectedDateList.clear()
                selectedDates.clear()

                for (item in response.data!!.dates!!) {
                    // LocalDate.parse takes ISO yyyy-MM-dd text and throws DateTimeParseException
                    // for any other form.
                    val date = LocalDate.parse(item)
                    // Duplicate dates in the response are stored once, though every occurrence
                    // still triggers a redraw.
                    if(!selectedDateList.contains(date))
                    {
                        selectedDateList.add(date)
                    }
                    // Redraws just this cell so the binder can pick up its new selected state.
                    requireView().findViewById<CalendarView>(R.id.calenderView).notifyDateChanged(date)
                }
            }

        } else {
            navigator.showErrorMessage(response.message)
        }
    }

    /**
     * On response code 1 the user is sent to the home tab, then calendar events are written if
     * permissions allow; otherwise response.message is shown.
     */
    private fun insertTutorialsDatewiseSuccess(response: ResponseBody<Any>) {
        hideLoader()
        if (response.responseCode == 1) {
            dashboardManager?.navigateToHomeTab()
            var cal: Calendar = Calendar.getInstance()
            // On API levels below 23 this whole block is skipped, so no calendar events are
            // written there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                // If either permission is missing, the write is deferred to
                // onRequestPermissionsResult, which repeats the same steps once the grant arrives.
                if (ActivityCompat.checkSelfPermission(
                                activity!!,
                                Manifest.permission.READ_CALENDAR
                        ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                                activity!!,
                                Manifest.permission.WRITE_CALENDAR
                        ) == PackageManager.PERMISSION_GRANTED
                ) {

                    // Deleting this app's earlier events first means saving again replaces the set
                    // of events instead of adding to it.
                    removeEvents()
                    for(i in 0 until selectedDates.size) {
                        val cr: ContentResolver = activity!!.getContentResolver()
                        val values = ContentValues()
                        // The 09:00 and 10:00 strings make each event one hour long on its date;
                        // the !! on the result throws if getCalendar returns null.
                        var cal2: Calendar? = Formatter.getCalendar(
                            selectedDates[i] + " 09:00:00",
                            "yyyy-MM-dd HH:mm:ss", false
                        )
                        // The single Calendar is reused, taking its time from the parsed value
                        // before the millis are read.
                        cal.time = cal2!!.time
                        val startMillis: Long = cal.timeInMillis
                        values.put(CalendarContract.Events.DTSTART, startMillis)

                        cal2 = Formatter.getCalendar(
                            selectedDates[i] + " 10:00:00",
                            "yyyy-MM-dd HH:mm:ss", false
                        )
                        cal.time = cal2!!.time
                        val endMillis: Long = cal.timeInMillis
                        values.put(CalendarContract.Events.DTEND, endMillis)

                        values.put(CalendarContract.Events.TITLE, "Train with Harmony Lab")
                        // Events go into the calendar row with id 1, the same id removeEvents
                        // filters on.
                        values.put(CalendarContract.Events.CALENDAR_ID, 1)
                        // Tagging each event with this app's package name is what lets
                        // removeEvents find and delete them later.
                        values.put(CalendarContract.Events.CUSTOM_APP_PACKAGE, activity!!.applicationContext.packageName)
                        // The calendar provider requires a time zone on inserted events that have
                        // DTSTART and DTEND; the device default is used.
                        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                        val uri =
                            cr.insert(CalendarContract.Events.CONTENT_URI, values)
                        // Overwritten on every pass, so after the loop it holds the last path
                        // segment (the row id) of the last inserted event.
                        session.eventId = uri.getLastPathSegment().toString()
                    }
                    // Success text is shown through showErrorMessage after all inserts.
                    navigator.showErrorMessage(getString(R.string.message_date_added))
                } else {
                    requestPermissions(
                            PERMISSIONS_CALENDER,
                            REQUEST_CALENDER_PERMISSION
                    )
                }
            }
        } else {
            navigator.showErrorMessage(response.message)
        }
    }

    /**
     * The label and the arrow open the same bottom sheet; its choice comes back as a
     * DaysSelectEvent.
     */
    private fun setUpViewListeners(){
        requireView().findViewById<AppCompatTextView>(R.id.textViewLabelDaysPerWeek).setOnClickListener {
            BottomSheetDaysPicker.newInstance().show(childFragmentManager, BottomSheetDaysPicker.TAG)
        }
        requireView().findViewById<AppCompatImageView>(R.id.imageViewArrowDown).setOnClickListener {
            BottomSheetDaysPicker.newInstance().show(childFragmentManager, BottomSheetDaysPicker.TAG)
        }
    }

    /**
     * Rotates the MONDAY-first DayOfWeek array so the locale's first weekday leads. For a
     * Sunday-first locale, SUNDAY has ordinal 6, so rhs is [SUNDAY], lhs is [MONDAY..SATURDAY],
     * and the result runs SUNDAY through SATURDAY.
     */
    private fun daysOfWeekFromLocale(): Array<DayOfWeek> {
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        var daysOfWeek = DayOfWeek.values()
        // Order `daysOfWeek` array so that firstDayOfWeek is at index 0.
        // Only necessary if firstDayOfWeek != DayOfWeek.MONDAY which has ordinal 0.
        if (firstDayOfWeek != DayOfWeek.MONDAY) {
            val rhs = daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.indices.last)
            val lhs = daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
            daysOfWeek = rhs + lhs
        }
        return daysOfWeek
    }

    /**
     * Must run after the view exists, since every step looks up views with requireView().
     */
    private fun setUpCalenderView(){
        val daysOfWeek = daysOfWeekFromLocale()
        val legendLayout = requireView().findViewById<LinearLayout>(R.id.calendarLegend)
        for (i in 0 until legendLayout.childCount) {
            (legendLayout.getChildAt(i) as TextView).apply {
                // Legend child i gets the first three letters of the enum name, so SUNDAY shows as
                // "SUN"; the legend must have at most seven children, or indexing daysOfWeek
                // fails.
                text = daysOfWeek[i].name.substring(0,3)
                isAllCaps = false
                setTextColor(ContextCompat.getColor(requireContext(), R.color.colorLightGolden))
            }
        }
        // The visible range is the current month through ten months later, eleven months in all,
        // with weeks starting on the locale's first day.
        requireView().findViewById<CalendarView>(R.id.calenderView).setup(YearMonth.now(), YearMonth.now().plusMonths(10), daysOfWeek.first())

        requireView().findViewById<CalendarView>(R.id.calenderView).dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(this@CalenderFragment, view)
            override fun bind(container: DayViewContainer, day: CalendarDay) {
                // The container keeps the bound day so it can read the day it currently shows.
                container.day = day

                val textView = container.view.findViewById<AppCompatTextView>(R.id.textViewCalCell)
                textView.text = day.date.dayOfMonth.toString()

                // Only days of the displayed month are shown; INVISIBLE keeps the spacing for
                // leading and trailing days of other months.
                if (day.owner == DayOwner.THIS_MONTH) {
                    container.view.visibility = View.VISIBLE
                    // A selected date takes precedence over today: both use the selected
                    // background, but only a selected date gets white text.
                    if(isDateAlreadySelected(day.date)){

                        textView.setBackgroundResource(R.drawable.bg_cal_selected_cell)
                        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
                    }
                    else if(day.date == today){
                        textView.setBackgroundResource(R.drawable.bg_cal_selected_cell)
                        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorTheme))
                    }
                    else{
                        textView.setBackgroundResource(R.drawable.bg_cal_unselected_cell)
                        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorTheme))
                    }

                } else {
                    container.view.visibility = View.INVISIBLE
                }
            }
        }

        // Rewrites the month header each time scrolling settles on a month.
        requireView().findViewById<CalendarView>(R.id.calenderView).monthScrollListener = { month ->
            val title = "${monthTitleFormatter.format(month.yearMonth)}, ${month.yearMonth.year}"
            requireView().findViewById<AppCompatTextView>(R.id.textViewCurrentMonth).text = title
        }

        // Both arrows step one month from the first visible month; if none is visible, the click
        // does nothing.
        requireView().findViewById<AppCompatImageButton>(R.id.buttonRightArrow).setOnClickListener {
            requireView().findViewById<CalendarView>(R.id.calenderView).findFirstVisibleMonth()?.let {
                requireView().findViewById<CalendarView>(R.id.calenderView).smoothScrollToMonth(it.yearMonth.next)
            }
        }

        requireView().findViewById<AppCompatImageButton>(R.id.buttonLeftArrow).setOnClickListener {
            requireView().findViewById<CalendarView>(R.id.calenderView).findFirstVisibleMonth()?.let {
                requireView().findViewById<CalendarView>(R.id.calenderView).smoothScrollToMonth(it.yearMonth.previous)
            }
        }
    }

    /**
     * Linear scan of selectedDateList, returning true on the first equal date.
     */
    fun isDateAlreadySelected(date: LocalDate):Boolean{
        selectedDateList.forEach {
            if(it==date)
                return true
        }
        return false
    }

    /**
     * Stores the picked value, then clears every selected date and redraws each one. Removing
     * through the iterator avoids a ConcurrentModificationException while the list is being
     * walked. The information dialog opens afterwards.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDaysSelectEvent(event: DaysSelectEvent){
        requireView().findViewById<AppCompatTextView>(R.id.textViewLabelDaysPerWeek).text = event.displayValue
        selectableDaysCount = event.days

        val iterator = selectedDateList.listIterator()
        while(iterator.hasNext()){
            val date = iterator.next()
            iterator.remove()
            requireView().findViewById<CalendarView>(R.id.calenderView).notifyDateChanged(date)
        }

        InformationDialog.newInstance().show(childFragmentManager, InformationDialog.TAG)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(updateOnTabEvent: UpdateOnTabEvent) {
        // Reloads only when the tab event names this fragment's tab; other tabs' events are
        // ignored.
        if(updateOnTabEvent.itemId==R.id.menu_tab_calender){
            showLoader()
            viewModel.viewTutrialsDataWise()
        }
    }

    /**
     * When PermissionUtil.verifyPermissions accepts the grant results, this runs the same
     * delete-then-insert sequence as insertTutorialsDatewiseSuccess; otherwise nothing is written
     * and no message is shown.
     */
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String?>,
            grantResults: IntArray
    ) {
        if (requestCode == REQUEST_CALENDER_PERMISSION) {
            if (PermissionUtil.verifyPermissions(grantResults)) {
                removeEvents()
                var cal: Calendar = Calendar.getInstance()

                for(i in 0 until selectedDates.size) {
                    val cr: ContentResolver = activity!!.getContentResolver()
                    val values = ContentValues()
                    var cal2: Calendar? = Formatter.getCalendar(
                        selectedDates[i] + " 09:00:00",
                        "yyyy-MM-dd HH:mm:ss", false
                    )
                    cal.time = cal2!!.time
                    val startMillis: Long = cal.timeInMillis
                    values.put(CalendarContract.Events.DTSTART, startMillis)

                    cal2 = Formatter.getCalendar(
                        selectedDates[i] + " 10:00:00",
                        "yyyy-MM-dd HH:mm:ss", false
                    )
                    cal.time = cal2!!.time
                    val endMillis: Long = cal.timeInMillis
                    values.put(CalendarContract.Events.DTEND, endMillis)

                    values.put(CalendarContract.Events.TITLE, "Train with Harmony Lab")
                    values.put(CalendarContract.Events.CALENDAR_ID, 1)
                    values.put(CalendarContract.Events.CUSTOM_APP_PACKAGE, activity!!.applicationContext.packageName)
                    values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                    val uri =
                        cr.insert(CalendarContract.Events.CONTENT_URI, values)
                    // As in the insert callback, only the last inserted event's id remains in
                    // session.eventId.
                    session.eventId = uri.getLastPathSegment().toString()
                }
                navigator.showErrorMessage(getString(R.string.message_date_added))
            }
        }

        else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Queries only the _ID column of events in calendar 1 whose CUSTOM_APP_PACKAGE equals this
     * app's package name, which is bound as a selection argument, and deletes each match by its
     * own URI.
     */
    fun removeEvents() {
        val EVENT_PROJECTION: Array<String> = arrayOf(CalendarContract.Events._ID)
        val uri: Uri = CalendarContract.Events.CONTENT_URI
        val resolver: ContentResolver = activity!!.contentResolver
        val cursor: Cursor? = resolver.query(
            uri,
            EVENT_PROJECTION,
            CalendarContract.Events.CALENDAR_ID + "=1 AND " + CalendarContract.Events.CUSTOM_APP_PACKAGE + "=?",
            arrayOf(activity!!.applicationContext.packageName), null
        )

        while (cursor?.moveToNext()!!) {
            // The index comes from the one-column projection, so it resolves to _ID.
            val id: Long = cursor.getLong(cursor.getColumnIndex(CalendarContract.Events._ID))
            val eventUriWithId: Uri = ContentUris.withAppendedId(uri, id)
            resolver.delete(eventUriWithId, null, null)
        }
        // Closed after the loop once every matching row has been deleted.
        cursor.close()
    }

}
