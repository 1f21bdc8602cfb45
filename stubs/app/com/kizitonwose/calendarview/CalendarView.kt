// Stand-in for com.kizitonwose.calendarview.CalendarView (kizitonwose CalendarView library).
// A small stand-in written for this app from how the app uses it, not the original code:
// it shows one month page at a time as a vertical list of week rows, 7 day cells per row.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.calvitia.app.R
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** One day cell of the shown month: its container and the day bound to it. */
    private class Cell(val container: ViewContainer, val day: CalendarDay)

    private val dayViewResource: Int
    private var startMonth: YearMonth? = null
    private var endMonth: YearMonth? = null
    private var firstDayOfWeek: DayOfWeek = DayOfWeek.MONDAY
    private var shownMonth: CalendarMonth? = null
    private var lastNotifiedMonth: CalendarMonth? = null
    private val cells = mutableListOf<Cell>()

    /** Setting it rebuilds and rebinds the shown month. */
    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            buildGrid()
        }

    /** Called whenever the shown month changes, and once (posted) after [setup]. */
    var monthScrollListener: ((CalendarMonth) -> Unit)? = null

    init {
        orientation = LinearLayout.VERTICAL
        val a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView, 0, 0)
        dayViewResource = a.getResourceId(R.styleable.CalendarView_cv_dayViewResource, 0)
        a.recycle()
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.firstDayOfWeek = firstDayOfWeek
        lastNotifiedMonth = null
        showMonth(startMonth)
        // Like the original view (which reports the month after its first layout), report the
        // first month later, so a listener assigned right after setup() still hears about it.
        post { notifyMonthChanged() }
    }

    fun findFirstVisibleMonth(): CalendarMonth? = shownMonth

    /** Shows [month] if it lies within the range given to [setup]; otherwise does nothing. */
    fun smoothScrollToMonth(month: YearMonth) {
        val start = startMonth ?: return
        val end = endMonth ?: return
        if (month.isBefore(start) || month.isAfter(end)) return
        if (month == shownMonth?.yearMonth) return
        showMonth(month)
    }

    fun notifyDateChanged(date: LocalDate) {
        cells.filter { it.day.date == date }.forEach { bindCell(it) }
    }

    fun notifyDayChanged(day: CalendarDay) {
        cells.filter { it.day == day }.forEach { bindCell(it) }
    }

    private fun showMonth(yearMonth: YearMonth) {
        shownMonth = monthOf(yearMonth, firstDayOfWeek)
        buildGrid()
        notifyMonthChanged()
    }

    private fun notifyMonthChanged() {
        val month = shownMonth ?: return
        val listener = monthScrollListener ?: return
        if (month == lastNotifiedMonth) return
        lastNotifiedMonth = month
        listener(month)
    }

    private fun buildGrid() {
        removeAllViews()
        cells.clear()
        val month = shownMonth ?: return
        val binder = dayBinder ?: return
        if (dayViewResource == 0) return
        val inflater = LayoutInflater.from(context)
        for (week in month.weekDays) {
            val row = LinearLayout(context)
            row.orientation = LinearLayout.HORIZONTAL
            addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            for (day in week) {
                val cellView: View = inflater.inflate(dayViewResource, row, false)
                val params = (cellView.layoutParams as? LinearLayout.LayoutParams)
                    ?: LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.width = 0
                params.weight = 1f
                val container: ViewContainer = binder.create(cellView)
                cellView.tag = container
                row.addView(cellView, params)
                val cell = Cell(container, day)
                cells.add(cell)
                bindCell(cell)
            }
        }
    }

    private fun bindCell(cell: Cell) {
        @Suppress("UNCHECKED_CAST")
        val binder = dayBinder as? DayBinder<ViewContainer> ?: return
        binder.bind(cell.container, cell.day)
    }

    private fun monthOf(yearMonth: YearMonth, firstDay: DayOfWeek): CalendarMonth {
        val first = yearMonth.atDay(1)
        val last = yearMonth.atEndOfMonth()
        val offset = (first.dayOfWeek.value - firstDay.value + 7) % 7
        var weekStart = first.minusDays(offset.toLong())
        val weeks = mutableListOf<List<CalendarDay>>()
        while (!weekStart.isAfter(last)) {
            val week = mutableListOf<CalendarDay>()
            for (i in 0 until 7) {
                val date = weekStart.plusDays(i.toLong())
                val owner = when {
                    date.isBefore(first) -> DayOwner.PREVIOUS_MONTH
                    date.isAfter(last) -> DayOwner.NEXT_MONTH
                    else -> DayOwner.THIS_MONTH
                }
                week.add(CalendarDay(date, owner))
            }
            weeks.add(week)
            weekStart = weekStart.plusWeeks(1)
        }
        return CalendarMonth(yearMonth, weeks)
    }
}
