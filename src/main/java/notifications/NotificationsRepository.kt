/*
 * Holds the API and mapper that NotificationsPagingSource reads directly.
 */
package notifications

import app.provider2.NotificationsMapper

class NotificationsRepository(
    val api: NotificationsApi,
    val mapper: NotificationsMapper
)
