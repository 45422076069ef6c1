package app.calendar

import com.google.gson.annotations.SerializedName

/**
 * Gson wrapper whose calendars field carries the map of dates.
 */
data class CalendarDatesResponse(
    @SerializedName("calendars")
    val datesMap: CalendarDatesMap? = null
)
