package app.calendar

import em.b_2

data class CalendarDatesMap(
    @b_2("dates")
    val dates: Map<String, Int>? = null
)
