/*
 * Room table row for a named, checkable notification group within an org.
 */
package app.school.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The default id of 0 lets Room assign a new id on insert.
 */
@Entity(tableName = "NotificationGroupEntity")
data class NotificationGroupEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @ColumnInfo(name = "name")
    val name: String? = null,
    @ColumnInfo(name = "isChecked")
    var isChecked: Boolean = false,
    @ColumnInfo(name = "orgId")
    val orgId: Long = 0
)
