/*
 * Loads the list of dates that have calendar entries for one page, where the page number is sent
 * as the year, filtered by the selected calendars. The cloud result keeps only the keys of the
 * dates map, and fromDisk ignores its input.
 */
package app.calendar.sync

import app.calendar.CalendarDatesResponse
import app.fetch.NetworkBoundResource
import app.models.FilterModel
import calendar.CalendarDates
import retrofit2.Response

class CalendarConverter(
    private val repository: CalendarRepository,
    private val calendars: List<FilterModel>,
    private val page: Int
) : NetworkBoundResource<CalendarDates, CalendarDatesResponse, CalendarDatesResponse>() {


    override fun isFetchAllowed(): Boolean { return false }

    override fun fromCloud(dto: CalendarDatesResponse?): CalendarDates {
        // Keeps only the map keys, so a dates map with two keys yields a two-element list and the
        // values are dropped. A null response or map gives an empty list.
        return CalendarDates(dates = dto?.datesMap?.dates?.map { it.key }.orEmpty())
    }

    override fun fromDisk(data: CalendarDatesResponse?) = CalendarDates(dates = emptyList())

    override suspend fun fetchCloud(): Response<CalendarDatesResponse> {
        // Selected calendar ids as "[1,2]", null when none are selected
        val filter: String? = if (calendars.isNotEmpty()) calendars
            .map { it.id }
            .joinToString(separator = ",", prefix = "[", postfix = "]")
        else null
         // The page index is sent as the year parameter, so each page is one year.
         return repository.calendarAPI.getCalendar(filters = filter, year = page)
    }
}
