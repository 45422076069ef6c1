/*
 * Room table row for one section of a school, linked by schoolId to SchoolEntity; FilterEntity
 * rows in turn point to its id.
 */
package app.school.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * NO_ACTION makes deleting a school fail while sections still reference it, and the schoolId index
 * serves relation lookups and key checks.
 */
@Entity(
    tableName = "SectionEntity",
    foreignKeys = [
        ForeignKey(
            entity = SchoolEntity::class,
            parentColumns = ["id"],
            childColumns = ["schoolId"],
            onDelete = ForeignKey.NO_ACTION
        )
    ],
    indices = [Index(value = ["schoolId"])]
)
data class SectionEntity(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id")
    val id: Long,

    @ColumnInfo(name = "name")
    val name: String,

    @ColumnInfo(name = "iconName")
    val iconName: String,

    @ColumnInfo(name = "links")
    val links: String,

    @ColumnInfo(name = "type")
    val type: Int,

    @ColumnInfo(name = "features")
    val features: String,

    @ColumnInfo(name = "schoolId")
    val schoolId: Long,

    @ColumnInfo(name = "position")
    val position: Int
)
