package app.classes.api

import ar.GET
import jd.ClassInfoDto
import jd.TeachersDto
import yq.Response

interface ClassApi {
    @GET("v1/classes/[class_id]")
    suspend fun getClassDetails(): Response<ClassInfoDto>

    @GET("v1/classes/[class_id]/teachers")
    suspend fun getClassTeachers(): Response<TeachersDto>
}
