/*
 * Retrofit call for classes with their teachers, optionally scoped to one ward by a header.
 */
package classes.repository

import app.classes.dto.ClassesDTO as ClassesDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface ClassesTeachersApi {
    @GET("v1/classes_teachers")
    suspend fun fetchClassesTeachers(
        @Header("Lms-Ward-Id") wardId: String? = null
    ): Response<ClassesDto>
}
