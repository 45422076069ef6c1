/*
 * Room table row for a filter that belongs to one SectionEntity through sectionId;
 * SectionEntityInsert and SectionFilterEntity load these rows as a section's filters.
 */
package app.school.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * NO_ACTION makes deleting a section that still has filters fail, so its filters must be removed
 * first; the sectionId index serves those lookups and key checks.
 */
@Entity(
    tableName = "FilterEntity",
    foreignKeys = [
        ForeignKey(
            entity = SectionEntity::class,
            parentColumns = ["id"],
            childColumns = ["sectionId"],
            onDelete = ForeignKey.NO_ACTION
        )
    ],
    indices = [Index(value = ["sectionId"])]
)
data class FilterEntity(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id")
    val id: Long,

    @ColumnInfo(name = "name")
    val name: String,

    @ColumnInfo(name = "position")
    val position: Int,

    @ColumnInfo(name = "sectionId")
    val sectionId: Long
)
