/*
 * Room table row for a school; SectionEntity rows point to its id through schoolId, and
 * SchoolEntityInsert and SchoolEntitySections load it together with those sections.
 */
package app.school.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room never generates the id, so callers must supply it, and every column is non-null.
 */
@Entity(tableName = "SchoolEntity")
data class SchoolEntity(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id")
    val id: Long,

    @ColumnInfo(name = "name")
    val name: String,

    @ColumnInfo(name = "orgAlias")
    val orgAlias: String,

    @ColumnInfo(name = "token")
    val token: String,

    @ColumnInfo(name = "checked")
    val checked: Boolean,

    @ColumnInfo(name = "isHomeFeedEnabled")
    val isHomeFeedEnabled: Boolean,

    @ColumnInfo(name = "isValsaLinEnabled")
    val isValsaLinEnabled: Boolean,

    @ColumnInfo(name = "appButtonText")
    val appButtonText: String,

    @ColumnInfo(name = "appToggleName")
    val appToggleName: String
)
