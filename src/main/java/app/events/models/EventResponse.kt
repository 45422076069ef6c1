/*
 * One event as the API's JSON sends it, read by Gson through the serialized names; every field is
 * nullable with a null default, so a missing key leaves it null. The coordinates arrive as
 * strings.
 */
package app.events.models

import com.google.gson.annotations.SerializedName

data class EventResponse(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("venue")
    val venue: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("all_day")
    val allDay: Boolean? = null,
    @SerializedName("formatted_start")
    val formattedStart: String? = null,
    @SerializedName("formatted_end")
    val formattedEnd: String? = null,
    @SerializedName("latitude")
    val latitude: String? = null,
    @SerializedName("longitude")
    val longitude: String? = null,
    @SerializedName("custom_section_id")
    val customSectionId: Long? = null
)
