/*
 * Builds SubmissionDetails for one student's submission to an assessment via NetworkBoundResource:
 * fetchCloud calls getStudentSubmission with assessmentId, and fromCloud turns the reply into a
 * status plus answer items. fromDisk discards its argument and returns an empty SubmissionDetails,
 * and isFetchAllowed is fixed at false.
 */
package assessments2

import app.fetch.NetworkBoundResource
import retrofit2.Response
import app.teacher.SubmissionAnswerItem
import app.teacher.SubmissionDetails
import app.teacher.SubmissionInfo
import app.teacher.SubmissionStatus
import assessment.dto.SubmissionResponse

class AssessmentStatusFetch(
    val provider: AssessmentsRepository,
    val assessmentId: String
) : NetworkBoundResource<SubmissionDetails, Any, SubmissionResponse>() {
    override fun isFetchAllowed(): Boolean =
        false

    override suspend fun fetchCloud(): Response<SubmissionResponse> = provider.api.getStudentSubmission(assessmentId)

    override fun fromDisk(disk: Any?) = SubmissionDetails()

    override fun fromCloud(cloud: SubmissionResponse?) = SubmissionDetails(
        submission = SubmissionInfo(
            // Unknown status names fall back to the unspecified status
            status = cloud?.submission?.status
                ?.let { value -> runCatching { SubmissionStatus.valueOf(value) }.getOrNull() }
                ?: SubmissionStatus.SUBMISSION_STATUS_UNSPECIFIED
        ),
        answers = cloud?.answers?.map {
            SubmissionAnswerItem(
                id = it.id.orEmpty(),
                questionId = it.questionId.orEmpty(),
                answerText = it.answerText.orEmpty(),
                questionChoiceIds = it.questionChoiceIds ?: emptyList(),
                pointsGiven = it.pointsGiven.orEmpty(),
                feedback = it.feedback.orEmpty()
            )
        } ?: emptyList()
    )
}
