/*
 * Holds the calendar api that CalendarConverter calls.
 */
package app.calendar.sync

import app.calendar.CalendarApi

class CalendarRepository(
    val calendarAPI: CalendarApi
)
