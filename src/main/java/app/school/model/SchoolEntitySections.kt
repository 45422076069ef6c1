/*
 * Room query result with a school, its sections and each section's filters, shaped like
 * SchoolEntityInsert.
 */
package app.school.model

import androidx.room.Embedded
import androidx.room.Relation

data class SchoolEntitySections (
    @Embedded
    val schoolEntity: SchoolEntity,

    @Relation(
        parentColumn = "id",
        entity = SectionEntity::class,
        entityColumn = "schoolId"
    )
    val sections: List<SectionFilterEntity>
)
