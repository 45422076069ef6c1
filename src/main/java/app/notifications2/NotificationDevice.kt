/*
 * Immutable value holding a device's notification flags, identifiers and token, with a default for
 * every field.
 */
package app.notifications2

data class NotificationDevice(
    val id: Long = 1L,

    val defaultDeviceId: Long = -1L,

    val receiveNotifications: Boolean = false,

    val phoneUUID: String = "",

    val sku: String = "",

    val fcmToken: String = "",

    val syncWithServer: Boolean = false,
)
