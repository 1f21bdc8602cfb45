// Stand-in for com.kizitonwose.calendarview.ui.DayBinder and ViewContainer
// (kizitonwose CalendarView library). A small stand-in written for this app, not the original code.
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay

/** Holds the view of one day cell; apps subclass it to keep their own state. */
open class ViewContainer(val view: View)

/** Creates a container for each day cell view and binds a day to it. */
interface DayBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, day: CalendarDay)
}
