package staff.repository

import app.common.ApiResult
import app.classes.dto.ClassInfoDto
import app.classes.dto.TeachersDto

/**
 * Declares suspend calls that fetch the class directory and its teacher members as ApiResult
 * values.
 */
internal interface StaffRepository {
    suspend fun fetchDirectory(): ApiResult<ClassInfoDto>
    suspend fun fetchMembers(): ApiResult<TeachersDto>
}
