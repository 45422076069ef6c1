package app.notifications.model

/** A push-notification group of a school; [isMute] is whether this device is subscribed to it. */
data class NotificationGroup(
    val id: Long = 0,
    val name: String = "",
    val isMute: Boolean = false,
    val orgId: Long = 0
)
