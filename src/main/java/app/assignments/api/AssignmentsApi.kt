/*
 * A Retrofit service that fetches one assignment, using the id given as the request path.
 */
package app.assignments.api

import app.dto.AssignmentDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface AssignmentsApi {

    @GET("v1/assignments/{assignment_id}")
    suspend fun getAssignments(@Path("assignment_id") classId: String): Response<AssignmentDTO>
}
