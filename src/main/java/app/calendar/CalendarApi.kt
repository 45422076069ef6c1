/*
 * Retrofit endpoint that fetches a year's calendar dates, optionally narrowed by a filter string.
 */
package app.calendar

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface CalendarApi {
    @GET("v2/s/[section_id]/calendar")
    suspend fun getCalendar(
        @Query("filter") filters: String?,
        @Query("year") year: Int
    ): Response<CalendarDatesResponse>
}
