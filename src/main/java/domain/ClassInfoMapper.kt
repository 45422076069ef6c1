/*
 * Turns nullable transfer objects into the domain ClassInfo and Teacher models, replacing each
 * missing value with an empty string, false or an empty map so the models hold no nulls.
 * mergeTeachers builds the teacher list, and mapClassInfo then maps each entry with mapTeacher.
 */
package domain

import classes.ClassInfo
import classes.Teacher
import app.classes.dto.ClassInfoDto
import app.classes.dto.TeacherDTO as TeacherDto
import app.classes.dto.TeachersDto

class ClassInfoMapper {

    /**
     * colorCodes maps each code to its enabled flag. A null code becomes the key "", and a null
     * flag reads as false. With duplicate codes the later entry wins, so [(a,true),(a,null)] gives
     * {a=false}.
     */
    fun mapClassInfo(dto: ClassInfoDto?, teachers: List<TeacherDto>): ClassInfo {
        return ClassInfo(
            id = dto?.id ?: "",
            className = dto?.className ?: "",
            buildingId = dto?.buildingId ?: "",
            description = dto?.description ?: "",
            colorCodes = dto?.colorCodes?.associate { (it.code ?: "") to (it.enabled == true) } ?: emptyMap(),
            published = dto?.published == true,
            owner = mapTeacher(dto?.owner),
            createdAt = dto?.createdAt ?: "",
            updatedAt = dto?.updatedAt ?: "",
            archivedAt = dto?.archivedAt ?: "",
            teachers = teachers.map { mapTeacher(it) }
        )
    }

    fun mapTeacher(dto: TeacherDto?): Teacher {
        return Teacher(
            id = dto?.id ?: "",
            firstName = dto?.firstName ?: "",
            lastName = dto?.lastName ?: "",
            email = dto?.email ?: "",
            avatarUrl = dto?.avatarUrl ?: "",
            entityType = dto?.entityType ?: "",
            classCount = dto?.classCount ?: "",
            createdAt = dto?.createdAt ?: "",
            updatedAt = dto?.updatedAt ?: "",
            archivedAt = dto?.archivedAt ?: ""
        )
    }

    // Appends the given teacher to the list, dropping any existing entry with the same id.
    fun mergeTeachers(teacher: TeacherDto?, teachers: TeachersDto?): List<TeacherDto> {
        // If teachers or its list is null, the result is empty and the given teacher is not added.
        // If the teacher is null, the list comes back unchanged.
        return teacher?.let { t ->
            teachers?.teachers?.filter { it.id != t.id }?.let {
                it + t
            }
        } ?: teachers?.teachers?.toList().orEmpty()
    }
}
