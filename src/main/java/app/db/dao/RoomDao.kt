/*
 * Stores NotificationGroupEntity rows in Room and replaces rows on conflicting keys. They can be
 * read as a one-off list, as a Flow that emits again on table changes, or as a single row by id;
 * isChecked is flipped per id, and deleteAll empties the table.
 */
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

    @Query("SELECT * FROM NotificationGroupEntity")
    fun observeAll(): Flow<List<NotificationGroupEntity>>

    @Query("SELECT * FROM NotificationGroupEntity")
    suspend fun getAll(): List<NotificationGroupEntity>

    /**
     * Null when no row has this id.
     */
    @Query("SELECT * FROM NotificationGroupEntity WHERE id = :id")
    suspend fun getById(id: Long): NotificationGroupEntity?

    @Query("UPDATE NotificationGroupEntity SET isChecked = 1 WHERE id = :id")
    suspend fun markChecked(id: Long)

    @Query("UPDATE NotificationGroupEntity SET isChecked = 0 WHERE id = :id")
    suspend fun markUnchecked(id: Long)

    @Query("DELETE FROM NotificationGroupEntity")
    suspend fun deleteAll()
}
