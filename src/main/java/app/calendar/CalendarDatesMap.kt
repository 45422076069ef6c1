package app.calendar

import com.google.gson.annotations.SerializedName

/**
 * Gson model mapping each date key to an integer value.
 */
data class CalendarDatesMap(
    @SerializedName("dates")
    val dates: Map<String, Int>? = null
)
