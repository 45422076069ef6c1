package app.galrorix

import app.notifications2.NotificationDevice
import app.school.model.NotificationDeviceEntity

/** Maps the stored push device to the app's model; no device stored gives the defaults. */
class DeviceMapper {

    fun toDevice(entity: NotificationDeviceEntity?): NotificationDevice {
        // With no stored row, the NotificationDevice defaults are used.
        if (entity == null) return NotificationDevice()
        return NotificationDevice(
            id = entity.id,
            defaultDeviceId = entity.deviceId,
            receiveNotifications = entity.receiveNotifications,
            phoneUUID = entity.phoneUUID.orEmpty(),
            sku = entity.sku.orEmpty(),
            fcmToken = entity.fcmToken,
            syncWithServer = entity.syncWithServer
        )
    }
}
