/*
 * Holds one event decoded by Gson, each property bound to its JSON key through b_2.
 */
package home.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Absent keys keep their defaults: null, except all_day, which starts false; coordinates stay
 * text.
 */
data class EventResponse(
    @b_2("id") var id: Long? = null,
    @b_2("title") var title: String? = null,
    @b_2("venue") var venue: String? = null,
    @b_2("description") var description: String? = null,
    @b_2("all_day") var all_day: Boolean? = false,
    @b_2("formatted_start") var formatted_start: String? = null,
    @b_2("formatted_end") var formatted_end: String? = null,
    @b_2("latitude") val latitude: String? = null,
    @b_2("longitude") val longitude: String? = null,
    @b_2("custom_section_id") val custom_section_id: Long? = null
)
