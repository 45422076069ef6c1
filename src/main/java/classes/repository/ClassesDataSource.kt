/*
 * Supplies the class list as a network-bound resource: it fetches classes with their teachers,
 * maps the DTOs to ClassModel lists, and reads and writes a cache held by ClassesRepository. The
 * cacheKey decides which cache is used. With a key, reads and writes go to
 * repository.classesByWard under that key. Without one, reads come from the live
 * repository.classes flow and writes go through publishClasses, which also selects the first
 * class.
 */
package classes.repository

import androidx.lifecycle.j_2
import app.classes.dto.ClassesDTO as ClassesDto
import app.classes.model.ClassModel
import app.classes.model.TeacherModel
import app.fetch.NetworkBoundResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import retrofit2.Response

class ClassesDataSource(
    private val repository: ClassesRepository,
    private val cacheKey: String?
) : NetworkBoundResource<List<ClassModel>, List<ClassModel>, ClassesDto>() {

    /**
     * cacheKey is sent as the Lms-Ward-Id header; when it is null, Retrofit leaves the header out.
     */
    override suspend fun fetchCloud(): Response<ClassesDto> {
        return repository.classesApi.fetchClassesTeachers(cacheKey)
    }

    override fun fromCloud(classesDto: ClassesDto?): List<ClassModel> {
        // A null DTO or a null classes list maps to an empty list.
        val classes = classesDto?.classes ?: return emptyList()
        return classes
            .filter { j_2.C(it?.published) }
            .map { classItem ->
                val classIdLong = classItem?.id?.let { idStr ->
                    val colonIdx = idStr.indexOf(":")
                    // Only the text after the first colon is parsed: "class:42" gives 42 and a
                    // plain "42" gives 42, while "a:b:3" leaves "b:3", which fails and takes the
                    // hash path.
                    val numPart = if (colonIdx != -1) idStr.substring(colonIdx + 1) else idStr
                    try {
                        // A trailing colon, as in "class:", leaves an empty part that becomes 0.
                        numPart.ifEmpty { "0" }.toLong()
                    } catch (_: NumberFormatException) {
                        // Non-numeric id suffix: fall back to a number derived from the full id
                        idStr.hashCode().toLong()
                    }
                } ?: 0L

                // Missing fields become "" and a missing teacher list becomes empty; a teacher's
                // classCount string is parsed, with null or "" giving 0.
                ClassModel(
                    className = classItem?.className ?: "",
                    colorCode = classItem?.colorCode ?: "",
                    id = classItem?.id ?: "",
                    numberId = classIdLong,
                    termClassComposeId = classItem?.termClassComposeId ?: "",
                    teachers = classItem?.teachers?.map { teacher ->
                        TeacherModel(
                            id = teacher?.id ?: "",
                            avatarUrl = teacher?.avatarUrl ?: "",
                            classCount = teacher?.classCount?.takeIf { it.isNotEmpty() }?.toInt() ?: 0,
                            email = teacher?.email ?: "",
                            entityType = teacher?.entityType ?: "",
                            firstName = teacher?.firstName ?: "",
                            lastName = teacher?.lastName ?: ""
                        )
                    } ?: emptyList()
                )
            }
    }

    /**
     * Null disk data is treated as an empty list.
     */
    override fun fromDisk(diskData: List<ClassModel>?): List<ClassModel> {
        return diskData ?: emptyList()
    }

    override suspend fun loadFromDisk(): Flow<List<ClassModel>>? {
        // A keyed read is a one-shot flow of the list stored at call time, so later writes under
        // that key do not reach it; an unkeyed read returns the StateFlow itself, which keeps
        // emitting.
        return cacheKey?.let { flowOf(repository.classesByWard[it] ?: emptyList()) } ?: repository.classes
    }

    override suspend fun saveCallResult(data: List<ClassModel>) {
        // Ward lists are only stored in the map, so they never change the shared list or the
        // selection.
        cacheKey?.let { repository.classesByWard[it] = data } ?: repository.publishClasses(data)
    }
}
