/*
 * Retrofit suspend endpoints for one submission: reading its history and replacing its content,
 * each returning the raw Response.
 */
package assignment.remote

import app.messagethread.submission.SubmissionHistoriesDTO
import app.messagethread.submission.UpdateSubmissionContentDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface SubmitAssignmentApi {

    /**
     * The argument named assignmentId fills the submission_id path segment.
     */
    @GET("v1/submissions/{submission_id}/histories")
    suspend fun getSubmissionHistories(@Path("submission_id") assignmentId: String): Response<SubmissionHistoriesDTO>

    /**
     * The whole DTO is sent as the request body, and the reply body is read as Unit.
     */
    @PUT("v1/submissions/{submission_id}")
    suspend fun updateSubmission(
        @Path("submission_id") assignmentId: String,
        @Body updateSubmissionContentDTO: UpdateSubmissionContentDTO
    ): Response<Unit>
}
