/*
 * Event carrying a day count together with its display text.
 */
package com.calvitia.app.eventbus.event

class DaysSelectEvent( val days: Int,  val displayValue: String)
