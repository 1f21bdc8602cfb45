/*
 * Attaches a click handler to one calendar cell that toggles its date in the owning
 * CalenderFragment's selection. The fragment holds the limit, today's date and two parallel
 * selections, dates and their string forms, which this code keeps in step. Once the selection
 * reaches the limit, the fragment's view model is asked to save the dates.
 */
package com.calvitia.app.ui.dashboard.calender

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.ViewContainer
import com.calvitia.app.R
import com.calvitia.app.data.model.request.InsertDatewiseRequest

class DayViewContainer(
    private val fragment: CalenderFragment,
    view: View
) : ViewContainer(view) {
    /**
     * This must be assigned before any click, since the handler reads it at click time.
     */
    lateinit var day: CalendarDay
    val dayLayout: ConstraintLayout = view as ConstraintLayout

    init {
        view.setOnClickListener {
            // While no limit is set, clicks are ignored entirely.
            val maxDaysToSelect = fragment.selectableDaysCount ?: return@setOnClickListener

            //if we click on today's date
            if (day.date == fragment.today) return@setOnClickListener

            // Days shown from the neighbouring months never change the selection, but they still
            // reach the limit check below.
            if (day.owner == DayOwner.THIS_MONTH) {

                if (fragment.isDateAlreadySelected(day.date)) {
                    fragment.selectedDateList.remove(day.date)
                    fragment.selectedDates.remove(day.date.toString())
                    fragment.requireView().findViewById<CalendarView>(R.id.calenderView).notifyDayChanged(day)
                } else {
                    // When the selection is already full, an unselected day is not added.
                    if (fragment.selectedDateList.size < maxDaysToSelect) {
                        fragment.selectedDateList.add(day.date)
                        fragment.selectedDates.add(day.date.toString())
                        fragment.requireView().findViewById<CalendarView>(R.id.calenderView)
                            .notifyDateChanged(day.date)
                    }
                }
            }

            // This runs after every click that passes the early returns. With a limit of 3, the
            // third selection sends the request. Any later click that leaves three dates selected,
            // such as a tap on a fourth unselected day, sends it again.
            val hasMaxDaysSelected = (fragment.selectedDateList.size == fragment.selectableDaysCount)

            if (hasMaxDaysSelected) {
                //click api
                fragment.showLoader()
                fragment.viewModel.insertTutorialDateWise(
                    InsertDatewiseRequest(fragment.selectedDates)
                )
            }

        }
    }
}
