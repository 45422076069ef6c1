/*
 * Room table row for a device's notification settings; every field has a default, so the class can
 * be built with no arguments.
 */
package app.school.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room only generates an id when id is 0, so the default of 1 makes a default insert target row 1.
 */
@Entity(tableName = "NotificationDeviceEntity")
data class NotificationDeviceEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 1L,

    @ColumnInfo(name = "deviceId")
    val deviceId: Long = -1L,

    @ColumnInfo(name = "receiveNotifications")
    val receiveNotifications: Boolean = false,

    @ColumnInfo(name = "phoneUuid")
    val phoneUUID: String? = "",
    val sku: String? = "",

    @ColumnInfo(name = "fcmToken")
    val fcmToken: String = "",

    @ColumnInfo(name = "syncWithServer")
    val syncWithServer: Boolean = false
)
