/*
 * Builds page-number event sources for the shared pagination, passing the current filter and id to
 * each new source; token paging is rejected.
 */
package jalrizo

import app.pagination.BaseListDataSource
import app.pagination.PaginationFactory
import app.pagination.TokenBaseListDataSource
import eventmodels.EventMapper
import forms.paging.FormsDependencies

class EventsPagingSourceFactory(
    private val repository: FormsDependencies,
    private val mapper: EventMapper
) : PaginationFactory(0) {

    /**
     * Read only when a source is created, so set both before the pager asks for one. userId is
     * passed as the category id.
     */
    var userId: Long? = null
    var filter: String? = null

    @Suppress("UNCHECKED_CAST")
    override fun createListSource(): BaseListDataSource<Any, Any> {
        // The cast is unchecked; the generic types are erased at runtime.
        return EventsPagingSource(repository, mapper, filter, userId) as BaseListDataSource<Any, Any>
    }

    override fun createPagedSource(): TokenBaseListDataSource<Any, Any> =
        throw UnsupportedOperationException("pages are numbered")

}
