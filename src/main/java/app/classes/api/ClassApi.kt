/*
 * Declares Retrofit suspend GET calls for a class's details and teachers, returning raw Responses
 * so callers see HTTP status.
 */
package app.classes.api

import app.classes.dto.ClassInfoDto
import app.classes.dto.TeachersDto
import retrofit2.Response
import retrofit2.http.GET

interface ClassApi {
    @GET("v1/classes/[class_id]")
    suspend fun getClassDetails(): Response<ClassInfoDto>

    @GET("v1/classes/[class_id]/teachers")
    suspend fun getClassTeachers(): Response<TeachersDto>
}
