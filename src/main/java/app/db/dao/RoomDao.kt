package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.school.model.NotificationGroupEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface RoomDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(rooms: List<NotificationGroupEntity>): List<Long>

    @Query("SELECT * FROM group_table ORDER BY termId ASC, lastMessageSent DESC")
    fun observeAll(): Flow<List<NotificationGroupEntity>>

    @Query("SELECT * FROM group_table ORDER BY termId ASC, lastMessageSent DESC")
    suspend fun getAll(): List<NotificationGroupEntity>

    @Query("SELECT * FROM group_table WHERE id = :id LIMIT 1")
    suspend fun getById(id: Long): NotificationGroupEntity?

    @Query("UPDATE group_table SET unreadMessages = unreadMessages - 1 WHERE id = :id")
    suspend fun markRead(id: Long)

    @Query("DELETE FROM group_table WHERE id = :id")
    suspend fun deleteById(id: Long)

    @Query("DELETE FROM group_table")
    suspend fun deleteAll()
}
