/*
 * Room query result pairing a section with the FilterEntity rows whose sectionId matches its id.
 */
package app.school.model

import androidx.room.Embedded
import androidx.room.Relation

data class SectionEntityInsert (
    @Embedded
    val section: SectionEntity,

    @Relation(
        parentColumn = "id",
        entity = FilterEntity::class,
        entityColumn = "sectionId"
    )
    val filters: List<FilterEntity>
)
