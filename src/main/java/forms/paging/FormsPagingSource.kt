/*
 * Loads one page of events from the network and turns it into an EventsList that carries the keys
 * for the previous and next pages. fetchCloud makes the request from the constructor fields, and
 * fromCloud maps the reply, filling missing text with empty strings and asking the shared mapper
 * for the page keys. fromDisk always returns an empty list, so there is no cached data to fall
 * back on. Each instance is bound to a single page number, so a new instance is needed for every
 * page.
 */
package forms.paging

import androidx.lifecycle.j_2
import events.Event
import events.EventsList
import app.events.models.EventsResponse
import retrofit2.Response
import app.fetch.NetworkBoundResource

class FormsPagingSource(
    val dependencies: FormsDependencies,
    val page: Int,
    val sectionId: Long?,
    val query: String?,
    val pageSize: Int
) : NetworkBoundResource<EventsList, EventsResponse, EventsResponse>() {
    /**
     * A null response, or one without an events list, yields an empty list. Paging keys are still
     * computed for that empty list.
     */
    override fun fromCloud(response: EventsResponse?): EventsList {
        val mapper = dependencies.mapper
        val eventList = ArrayList<Event>()
        // Every nullable string field is replaced with "" so that Event always receives non-null
        // text. Ids, the all-day flag and the section id go through j_2 helpers instead.
        response?.events?.let { list ->
            list.forEach { event ->
                eventList.add(
                    Event(
                        id = j_2.A(event.id),
                        title = event.title ?: "",
                        venue = event.venue ?: "",
                        description = event.description ?: "",
                        all_day = j_2.C(event.allDay),
                        formatted_start = event.formattedStart ?: "",
                        formatted_end = event.formattedEnd ?: "",
                        latitude = event.latitude ?: "",
                        longitude = event.longitude ?: "",
                        customSectionId = j_2.A(event.customSectionId)
                    )
                )
            }
        }
        // The keys come from the response meta, the number of events actually mapped and the
        // requested page size, so a short page can be told apart from a full one.
        val (prevKey, nextKey) = mapper.mapPaging(response?.meta, eventList.size, pageSize)
        return EventsList(eventList, prevKey, nextKey)
    }

    override fun fromDisk(response: EventsResponse?): EventsList {
        return EventsList()
    }

    /**
     * The section id is sent as filterId and the query string as the date parameter. The page
     * number and page size are passed through unchanged.
     */
    override suspend fun fetchCloud(): Response<EventsResponse> =
        dependencies.api.loadEvents(
            filterId = sectionId,
            date = query,
            page = page,
            pageSize = pageSize
        )

    override fun isFetchAllowed(): Boolean = false
}
