package app.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import app.school.model.NotificationDeviceEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ChatDao {

    @Query("SELECT * FROM notification_device_table WHERE id = :id")
    fun observeById(id: Long): Flow<NotificationDeviceEntity?>

    @Query(
        """
        INSERT INTO notification_device_table (uuid, deviceToken, lastRegisteredAt)
        VALUES (:uuid, :deviceToken, :lastRegisteredAt)
        """
    )
    suspend fun insert(uuid: String, deviceToken: String, lastRegisteredAt: Long)

    @Query(
        """
        UPDATE notification_device_table 
        SET enabled = :push,  
            lastRegisteredAt = :lastRegisteredAt
        WHERE id = :id
        """
    )
    suspend fun update(id: Long?, push: Boolean?, lastRegisteredAt: Long)

    @Query(
        """
        UPDATE notification_device_table 
        SET enabled = 0,
        lastUnregisteredAt = :lastUnregisteredAt
        WHERE deviceToken = :deviceToken
        """
    )
    fun delete(deviceToken: String, lastUnregisteredAt: Long)

    @Query("SELECT * FROM notification_device_table limit 1")
    suspend fun getLatest(): NotificationDeviceEntity?

    @Transaction
    suspend fun save(device: NotificationDeviceEntity) {
        val latestDevice = getLatest()

        when (latestDevice) {
            null -> {
                insert(device.uuid, device.deviceToken, device.epoch)
            }
            else -> {
                update(device.id, device.isEnabled, device.epoch)
            }
        }
    }

}
