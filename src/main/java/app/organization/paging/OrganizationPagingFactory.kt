/*
 * Pagination factory that creates page-numbered notification sources and passes 0 to the base
 * factory. The token-based source is unsupported and throws whenever it is requested.
 */
package app.organization.paging

import app.pagination.BaseListDataSource
import app.pagination.PaginationFactory
import app.pagination.TokenBaseListDataSource
import notifications.NotificationsRepository

class OrganizationPagingFactory(private val repository: NotificationsRepository) :
    PaginationFactory(0) {
    /**
     * The unchecked cast erases the source's Notification and NotificationsList types to Any for
     * the base factory.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createListSource(): BaseListDataSource<Any, Any> {
        return OrganizationPagingSource(repository) as BaseListDataSource<Any, Any>
    }

    override fun createPagedSource(): TokenBaseListDataSource<Any, Any> =
        throw UnsupportedOperationException("pages are numbered")
}
