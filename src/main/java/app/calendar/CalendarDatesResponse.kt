package app.calendar

import em.b_2

data class CalendarDatesResponse(
    @b_2("calendars")
    val datesMap: CalendarDatesMap? = null
)
