/*
 * Declares Retrofit suspend calls for one assessment, each addressed by its id in the path:
 * loading questions, loading the student's submission and results, and posting answers as a
 * request body. Calls return Response, so callers read the status and body themselves. The answer
 * post's body is left untyped.
 */
package assessments

import assessment.dto.QuestionList
import assessment.dto.Results
import assessment.dto.SubmissionResponse
import assessment.dto.SubmitAnswers
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AssessmentApi {

    @GET("v1/assessments/{assessment_id}/questions")
    suspend fun getQuestions(@Path("assessment_id") assessmentId: String): Response<QuestionList>

    @GET("v1/assessments/{assessment_id}/student_submission")
    suspend fun getStudentSubmission(@Path("assessment_id") assessmentId: String): Response<SubmissionResponse>

    @POST("v1/assessments/{assessment_id}/answers")
    suspend fun submitAnswers(
        @Path("assessment_id") assessmentId: String,
        @Body submitAnswers: SubmitAnswers
    ): Response<Any?>

    @GET("v1/assessments/{assessment_id}/student_results")
    suspend fun getStudentResults(@Path("assessment_id") assessmentId: String): Response<Results>
}
