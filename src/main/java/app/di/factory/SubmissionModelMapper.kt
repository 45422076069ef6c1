package app.di.factory

import app.factories.Notification
import app.models.NotificationGroup

class SubmissionModelMapper {
    fun mapModels(notificationView: List<NotificationGroup>?): List<Notification> {
        return notificationView?.map {
            Notification(
                id = it.id,
                name = it.name.orEmpty(),
                desc = it.description,
            )
        } ?: emptyList()
    }
}
