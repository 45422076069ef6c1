/*
 * Loads one notifications page through NetworkBoundResource. fetchCloud calls the API with the
 * constructor's page and pageSize, and fromCloud maps the response into a NotificationsList. The
 * disk side always yields an empty list, and isFetchAllowed returns false.
 */
package notifications

import app.fetch.NetworkBoundResource
import app.notifications.remote.NotificationsResponse
import notification.Notification
import notification.NotificationsList
import retrofit2.Response as y

class NotificationsPagingSource(
    private val repository: NotificationsRepository, private val pageSize: Int, private val page: Int
) : NetworkBoundResource<NotificationsList, NotificationsResponse, NotificationsResponse>() {
    override suspend fun fetchCloud(): y<NotificationsResponse> = repository.api
        .fetchNotifications(
            page = page,
            page_size = pageSize
        )

    override fun fromCloud(dto: NotificationsResponse?): NotificationsList {
        val mapper = repository.mapper
        val list = ArrayList<Notification>()
        dto?.getNotifications()?.map {
            // A null message becomes an empty string, and the date text is month and day joined by
            // one space.
            list.add(Notification(it.message ?: "", String.format("%s %s", it.month, it.day)))
        }
        // pageInfo gets the meta, the mapped item count and the page size; its pair fills the
        // list's paging fields. A null dto yields an empty list.
        val paging = mapper.pageInfo(dto?.getMeta(), list.size, pageSize)
        return NotificationsList(list, paging.first, paging.second)
    }

    override fun fromDisk(dto: NotificationsResponse?): NotificationsList = NotificationsList()

    override fun isFetchAllowed(): Boolean = false
}
