/*
 * A page of events from the API: the event list and its page metadata, each null when its key is
 * missing.
 */
package app.events.models

import app.response.PageResponse
import com.google.gson.annotations.SerializedName

data class EventsResponse(
    @SerializedName("events")
    val events: List<EventResponse>? = null,
    @SerializedName("meta")
    val meta: PageResponse? = null
)
