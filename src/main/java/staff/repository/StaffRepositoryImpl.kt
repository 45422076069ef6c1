/*
 * Implements StaffRepository by passing each call straight to ClassApi: the directory goes to
 * getClassDetails and the members to getClassTeachers, with no caching or mapping.
 */
package staff.repository

import app.common.ApiResult
import app.classes.api.ClassApi
import app.classes.dto.ClassInfoDto
import app.classes.dto.TeachersDto

internal class StaffRepositoryImpl(
    private val api: ClassApi
) : StaffRepository {

    override suspend fun fetchDirectory(): ApiResult<ClassInfoDto> = api.getClassDetails()

    override suspend fun fetchMembers(): ApiResult<TeachersDto> = api.getClassTeachers()
}
