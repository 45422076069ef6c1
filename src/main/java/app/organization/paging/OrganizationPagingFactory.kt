package app.organization.paging

import app.pagination.BaseListDataSource
import app.pagination.PaginationFactory
import notifications.NotificationsRepository

class OrganizationPagingFactory(private val repository: NotificationsRepository) :
    PaginationFactory(0) {
    override fun create(): BaseListDataSource<*, *> {
        return OrganizationPagingSource(repository)
    }
}
