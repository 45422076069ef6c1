/*
 * Exposes the stored notification device, row 1, as a flow and registers it with the school API
 * when it needs syncing. Every row emission passes through DeviceTokenCollector, which maps it and
 * may call createDevice. After a successful call it writes the result back and emits the re-read
 * row.
 */
package app.galrorix

import androidx.lifecycle.j_2
import app.di3.Resource
import app.db.dao.ChatDao
import device.DeviceRequest
import device.DeviceResponse
import app.school.model.NotificationDeviceEntity
import app.fetch.getResource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import app.notifications2.NotificationDevice
import schoolapi.SchoolAppApi

class SchoolNotificationRepository(
    private val schoolAppAPI: SchoolAppApi,
    private val schoolAppDao: ChatDao,
    private val mapper: DeviceMapper
) {
    private class DeviceTokenCollector(
        private val repository: SchoolNotificationRepository,
        private val collector: FlowCollector<NotificationDevice>,
    ) : FlowCollector<NotificationDeviceEntity?> {
        override suspend fun emit(value: NotificationDeviceEntity?) {
            if (value == null) {
                // A missing row is still passed to the mapper and emitted, so subscribers receive
                // a value rather than nothing.
                collector.emit(repository.mapper.toDevice(value))
                return
            }

            val mappedDevice = repository.mapper.toDevice(value)
            // && binds before ||. A sync is tried when syncing is on and the phone UUID is
            // non-blank, or whenever defaultDeviceId is -1L, the fallback written below.
            if (mappedDevice.syncWithServer && mappedDevice.phoneUUID.isNotBlank() || mappedDevice.defaultDeviceId == -1L) {
                val defaultDeviceResource = getResource {
                    repository.schoolAppAPI.createDevice(
                        value.sku,
                        DeviceRequest(
                            mappedDevice.fcmToken,
                            "${mappedDevice.sku}${mappedDevice.phoneUUID}"
                        )
                    )
                }

                // On any non-success result, the mapped device is emitted as it is and nothing is
                // written.
                if (defaultDeviceResource !is Resource.ResourceSuccess<*>) {
                    collector.emit(mappedDevice)
                } else {
                    val deviceData = (defaultDeviceResource.data as DeviceResponse?)?.data

                    // Row 1 gets the server id, or -1L when the response carries none.
                    repository.schoolAppDao.update(
                        deviceData?.id ?: -1L,
                        j_2.C(deviceData?.receiveNotifications),
                        1L
                    )
                    // Re-reads the row instead of reusing mappedDevice, so the emission reflects
                    // the values just written.
                    collector.emit(repository.mapper.toDevice(repository.schoolAppDao.getLatest()))
                }
            } else {
                collector.emit(mappedDevice)
            }
        }
    }

    val notificationDevice = flow {
        schoolAppDao.observeById(1L).collect(DeviceTokenCollector(this@SchoolNotificationRepository, this))
    }

    suspend fun createDeviceIfNotCreated(phoneUUID: String? = "", sku: String? = "", fcmToken: String? = null): NotificationDeviceEntity? {
        // A row is seeded only when none exists, so later calls do not replace the first seeded
        // phoneUUID and sku.
        if (schoolAppDao.getLatest() == null) {
            schoolAppDao.save(
                NotificationDeviceEntity(
                    phoneUUID = phoneUUID,
                    sku = sku,
                    fcmToken = fcmToken.orEmpty()
                )
            )
        }
        return schoolAppDao.getLatest()
    }

    suspend fun setSchoolNotificationsPhoneUUID(phoneUUID: String?, sku: String?) {
        createDeviceIfNotCreated(phoneUUID, sku)
        // The insert runs with id 1 whether or not a row was just seeded.
        schoolAppDao.insert(phoneUUID, sku, 1L)
    }
}
