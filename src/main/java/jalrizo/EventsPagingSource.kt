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
) : BaseListDataSource<EventsList>() {

    override fun fetchPage(currentPage: Int, pageSize: Int): Flow<Resource<EventsList>> {
        val source = FormsPagingSource(repository, pageSize, categoryId, query, currentPage)
        return source.flow
    }

    override fun toItems(data: EventsList): List<EventItem> {
        return data.events.map { event ->
            EventItem(
                eventId = event.eventId,
                title = event.title,
                description = event.description,
                allDay = event.allDay,
                formattedStart = event.formattedStart,
                formattedEnd = event.formattedEnd,
                latitude = event.latitude,
                longitude = event.longitude,
                expanded = event.expanded,
                startDate = event.formattedStart.formatDate(),
                endDate = event.formattedEnd.formatDate(),
                parsedTime = event.formattedStart.formatTime()
                    .plus(" - ")
                    .plus(event.formattedEnd.formatTime()),
                customSectionId = event.customSectionId
            )
        }
    }

    override fun totalCount(data: EventsList): Int {
        return data.totalCount
    }

    override fun lastPage(data: EventsList): Int {
        return data.totalPages
    }

}
