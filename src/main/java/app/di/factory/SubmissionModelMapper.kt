/*
 * Converts a nullable list of notification groups into Notification objects, copying each group's
 * id, name and orgId; null input gives an empty list.
 */
package app.di.factory

import app.factories.Notification
import app.notifications.model.NotificationGroup

class SubmissionModelMapper {
    fun mapModels(notificationView: List<NotificationGroup>?): List<Notification> {
        return notificationView?.map {
            Notification(
                notificationId = it.id,
                notificationName = it.name,
                orgId = it.orgId,
            )
        } ?: emptyList()
    }
}
