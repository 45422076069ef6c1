/*
 * Keeps one device row in Room. save reads the first row, then either inserts the given device or
 * updates that row's device id and notification flag, all inside one transaction.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.school.model.NotificationDeviceEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ChatDao {

    @Query("SELECT * FROM device WHERE id = :id")
    fun observeById(id: Long): Flow<NotificationDeviceEntity?>

    @Query(
        """
        UPDATE device SET phone_uuid = :phoneUUID, sku = :sku
        WHERE id = :id
        """
    )
    /**
     * Despite its name, this only updates phone_uuid and sku on an existing row and inserts
     * nothing.
     */
    suspend fun insert(phoneUUID: String?, sku: String?, id: Long)

    @Query(
        """
        UPDATE device 
        SET device_id = :deviceId,  
            receive_notifications = :receiveNotifications
        WHERE id = :id
        """
    )
    suspend fun update(deviceId: Long, receiveNotifications: Boolean, id: Long)

    @Query(
        """
        UPDATE device 
        SET receive_notifications = 0
        WHERE fcm_token = :deviceToken
        """
    )
    /**
     * Only sets receive_notifications to 0 for rows with this token; no row is removed.
     */
    fun delete(deviceToken: String)

    /**
     * No ordering is given, so any one row may be returned; it is null when the table is empty.
     */
    @Query("SELECT * FROM device limit 1")
    suspend fun getLatest(): NotificationDeviceEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDevice(device: NotificationDeviceEntity)

    @Transaction
    suspend fun save(device: NotificationDeviceEntity) {
        val latestDevice = getLatest()

        when (latestDevice) {
            null -> {
                insertDevice(device)
            }
            else -> {
                // The existing row's id is kept, and only deviceId and receiveNotifications are
                // copied from the new device.
                update(device.deviceId, device.receiveNotifications, latestDevice.id)
            }
        }
    }

}
