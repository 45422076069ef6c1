package app.notifications.model

/** A push-notification group of a school; [isSubscribed] is whether this device is subscribed to it. */
data class NotificationGroup(
    val id: Long = 0,
    val name: String = "",
    val isSubscribed: Boolean = false,
    val orgId: Long = 0
)
