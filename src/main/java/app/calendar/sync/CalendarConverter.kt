package app.calendar.sync

import app.calendar.CalendarDatesResponse
import app.fetch.NetworkBoundResource
import app.models.FilterModel
import calendar.CalendarDates

class CalendarConverter(
    private val repository: CalendarRepository,
    private val calendars: List<FilterModel>,
    private val page: Int
) : NetworkBoundResource<CalendarDates, CalendarDatesResponse>() {


    override fun pagingEnabled(): Boolean { return false }

    override fun convertDtoToDomain(dto: CalendarDatesResponse?): CalendarDates {
        return CalendarDates(dates = dto?.calendars?.dates?.map { it.key }.orEmpty())
    }

    override fun emptyEntity(data: CalendarDates?) = CalendarDates(dates = data?.dates ?: emptyList())

    override suspend fun fetch(): CalendarDatesResponse {
        // Selected calendar ids as "[1,2]", null when none are selected
        val filter: String? = if (calendars.isNotEmpty()) calendars
            .map { it.id }
            .joinToString(separator = ",", prefix = "[", postfix = "]")
        else null
         return repository.calendarAPI.getCalendar(filter = filter, page = page)
    }
}
