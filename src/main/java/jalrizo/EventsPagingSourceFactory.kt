package jalrizo

import app.pagination.BaseListDataSource
import app.pagination.PaginationFactory
import eventmodels.EventMapper
import forms.paging.FormsDependencies

class EventsPagingSourceFactory(
    private val repository: FormsDependencies,
    private val mapper: EventMapper
) : PaginationFactory(0) {

    var userId: Long? = null
    var filter: String? = null

    override fun createListSource(): BaseListDataSource<*> {
        return EventsPagingSource(repository, mapper, filter, userId)
    }

}
