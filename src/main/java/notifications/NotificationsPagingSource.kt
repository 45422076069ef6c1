package notifications

import app.fetch.NetworkBoundResource
import app.notifications.remote.NotificationsResponse
import notification.Notification
import notification.NotificationsList
import yq.y

class NotificationsPagingSource(
    private val repository: NotificationsRepository, private val pageSize: Int, private val page: Int
) : NetworkBoundResource<NotificationsResponse, NotificationsList>() {
    override suspend fun fetchPage(): y<NotificationsResponse> = repository.api
        .fetchNotifications(
            page = page,
            page_size = pageSize
        )

    override fun mapResponse(dto: NotificationsResponse?): NotificationsList {
        val mapper = repository.mapper
        val list = ArrayList<Notification>()
        dto?.notifications?.map {
            list.add(Notification(it.title ?: "", String.format("%s %s", it.prefix, it.suffix)))
        }
        val paging = mapper.pageInfo(dto?.meta, list.size, pageSize)
        return NotificationsList(list, paging.first, paging.second)
    }

    override fun emptyResponse(dto: NotificationsResponse?): NotificationsList = NotificationsList()

    override fun isPagingEnabled(): Boolean = false
}
