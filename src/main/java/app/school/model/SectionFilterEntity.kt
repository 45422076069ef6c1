/*
 * Same shape as SectionEntityInsert: a section with its filters, as listed by
 * SchoolEntitySections.
 */
package app.school.model

import androidx.room.Embedded
import androidx.room.Relation

data class SectionFilterEntity (
    @Embedded
    val sectionEntity: SectionEntity,

    @Relation(
        parentColumn = "id",
        entity = FilterEntity::class,
        entityColumn = "sectionId"
    )
    val filters: List<FilterEntity>
)
