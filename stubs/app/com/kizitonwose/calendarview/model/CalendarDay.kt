// Stand-in for com.kizitonwose.calendarview.model.CalendarDay / DayOwner / CalendarMonth
// (kizitonwose CalendarView library). A small stand-in written for this app, not the original code.
package com.kizitonwose.calendarview.model

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

/** Which month a cell of a month grid belongs to. */
enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }

/** One cell of a month grid. */
data class CalendarDay(val date: LocalDate, val owner: DayOwner)

/** A month grid: full weeks (each 7 days, starting on the configured first day of the week). */
data class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>)
