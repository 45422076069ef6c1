/*
 * Page-numbered list source for notifications. Each page request builds a new
 * NotificationsPagingSource for that page number and size and returns its flow. The extension
 * overrides tell the base class which response fields hold the items, the total count and the last
 * page.
 */
package app.organization.paging

import app.pagination.BaseListDataSource
import kotlinx.coroutines.flow.Flow
import app.di3.Resource
import notification.Notification
import notification.NotificationsList
import notifications.NotificationsPagingSource
import notifications.NotificationsRepository

class OrganizationPagingSource(private val repository: NotificationsRepository) :
    BaseListDataSource<Notification, NotificationsList>() {
    override fun fetchPage(page: Int, pageSize: Int): Flow<Resource<NotificationsList>> {

        return NotificationsPagingSource(repository, pageSize, page).flow
    }

    override fun NotificationsList.toItems() = notifications

    override fun NotificationsList.totalCount() = totalCount

    /**
     * The last page is the response's totalPages value.
     */
    override fun NotificationsList.lastPage() = totalPages
}
