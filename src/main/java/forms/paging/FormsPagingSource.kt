package forms.paging

import androidx.lifecycle.j_2
import events.Event
import events.EventsList
import eventsremote.EventsResponse
import app.fetch.NetworkBoundResource

class FormsPagingSource(
    val dependencies: FormsDependencies,
    val page: Int,
    val sectionId: Long?,
    val query: String,
    val pageSize: Int
) : NetworkBoundResource<EventsList, EventsResponse>() {
    override fun fromCloud(response: EventsResponse?): EventsList {
        val mapper = dependencies.mapper
        val eventList = ArrayList<Event>()
        response?.data?.let { list ->
            list.forEach { event ->
                eventList.add(
                    Event(
                        id = j_2.A(event.id),
                        title = event.title ?: "",
                        description = event.description ?: "",
                        accessKey = event.accessKey ?: "",
                        acceptsResponses = event.acceptsResponses,
                        userFirstName = event.userFirstName ?: "",
                        userLastName = event.userLastName ?: "",
                        userEmail = event.userEmail ?: "",
                        userAvatarUrl = event.userAvatarUrl ?: "",
                        identifier = event.userFirstName ?: "",
                        description2 = event.userLastName ?: ""
                    )
                )
            }
        }
        val (prevKey, nextKey) = mapper.pageKeys(response?.meta, eventList.size, page)
        return EventsList(eventList, prevKey, nextKey)
    }

    override fun fromDisk(response: EventsResponse?): EventsList {
        return EventsList()
    }

    override suspend fun fetchCloud(): EventsResponse? =
        dependencies.api.loadEvents(
            secondaryOrganizationId = sectionId,
            query = query,
            limit = pageSize,
            pageNumber = page
        )

    override fun isFetchAllowed(): Boolean = false
}
