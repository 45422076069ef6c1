package notifications3

import app.di3.Resource
import app.notifications.model.NotificationGroup
import kotlinx.coroutines.flow.Flow

/** The parent organization's push groups as a loading resource (stored groups first, then the server's). */
class NotificationsRepositoryWrapper(private val repository: NotificationsRepository) {

    /**
     * A getter, not a stored value: each read builds a new resource and a new flow.
     */
    val notificationGroups: Flow<Resource<List<NotificationGroup>>>
        get() = NotificationGroupsResource(repository).flow
}
