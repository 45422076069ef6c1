/*
 * Feeds the shared list pagination with events. Each requested page is loaded by a new
 * FormsPagingSource, whose result flow is returned directly. Each EventsList response is turned
 * into EventItem rows, and its totalCount and totalPages are exposed so the base class can track
 * paging progress.
 */
package jalrizo

import app.di3.Resource
import app.handlers.formatDate
import app.handlers.formatTime
import app.pagination.BaseListDataSource
import eventmodels.EventItem
import eventmodels.EventMapper
import events.EventsList
import forms.paging.FormsDependencies
import forms.paging.FormsPagingSource
import kotlinx.coroutines.flow.Flow

class EventsPagingSource(
    private val repository: FormsDependencies,
    private val mapper: EventMapper,
    private val query: String?,
    private val categoryId: Long?
) : BaseListDataSource<EventItem, EventsList>() {

    override fun fetchPage(currentPage: Int, pageSize: Int): Flow<Resource<EventsList>> {
        // categoryId is sent as sectionId. The page number and page size are passed through
        // unchanged from the caller.
        val source = FormsPagingSource(repository, page = currentPage, sectionId = categoryId, query = query, pageSize = pageSize)
        return source.flow
    }

    override fun EventsList.toItems(): List<EventItem> {
        // startDate and endDate come from formatDate on the raw start and end strings. parsedTime
        // joins the two formatTime results with " - ", so results "9:00" and "10:30" give "9:00 -
        // 10:30".
        return events.map { event ->
            EventItem(
                eventId = event.id,
                venue = event.venue,
                title = event.title,
                description = event.description,
                allDay = event.all_day,
                formattedStart = event.formatted_start,
                formattedEnd = event.formatted_end,
                latitude = event.latitude,
                longitude = event.longitude,
                expanded = event.expanded,
                startDate = event.formatted_start.formatDate(),
                endDate = event.formatted_end.formatDate(),
                parsedTime = event.formatted_start.formatTime()
                    .plus(" - ")
                    .plus(event.formatted_end.formatTime()),
                customSectionId = event.customSectionId
            )
        }
    }

    override fun EventsList.totalCount(): Int {
        return totalCount
    }

    /**
     * The response's totalPages serves as the last page number.
     */
    override fun EventsList.lastPage(): Int {
        return totalPages
    }

}
