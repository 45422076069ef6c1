package app.calendar

import ar.f_2
import ar.t_2

import yq.y

interface CalendarApi {
    @f_2("v2/s/[section_id]/calendar")
    suspend fun getCalendar(
        @t_2("filter") filters: String,
        @t_2("year") year: Int
    ): y<CalendarDatesResponse>
}
