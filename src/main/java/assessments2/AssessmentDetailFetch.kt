/*
 * Turns a server's student results for one assessment into an AssessmentResults model by plugging
 * into NetworkBoundResource: fetchCloud calls the API with assessmentId, and fromCloud maps the
 * Results reply, reusing the shared mapper for questions and choices. fromDisk ignores its
 * argument and gives an empty AssessmentResults, and isFetchAllowed always returns false.
 */
package assessments2

import app.fetch.NetworkBoundResource
import retrofit2.Response
import app.teacher.AssessmentResults
import app.teacher.QuestionResultItem
import app.teacher.Teacher
import assessment.dto.Results

class AssessmentDetailFetch(
    val provider: AssessmentsRepository,
    val assessmentId: String
) : NetworkBoundResource<AssessmentResults, Any, Results>() {
    override fun isFetchAllowed(): Boolean =
        false

    override suspend fun fetchCloud(): Response<Results> = provider.api.getStudentResults(assessmentId)

    override fun fromDisk(disk: Any?) = AssessmentResults()

    /**
     * A null reply or null field yields empty strings, empty lists and false, never null; a
     * missing reviewer still produces a Teacher whose five fields are empty strings.
     */
    override fun fromCloud(cloud: Results?) = AssessmentResults(
        assessmentId = cloud?.assessmentId.orEmpty(),
        questionResults = cloud?.questionResults?.map {
            QuestionResultItem(
                question = provider.mapper.toAssessment(it.question),
                answerText = it.answerText.orEmpty(),
                selectedChoices = it.selectedChoices?.map(provider.mapper::toOption)
                    ?: emptyList(),
                pointsGiven = it.pointsGiven.orEmpty(),
                feedback = it.feedback.orEmpty(),
                reviewedBy = Teacher(
                    id = it.reviewedBy?.id.orEmpty(),
                    firstName = it.reviewedBy?.firstName.orEmpty(),
                    lastName = it.reviewedBy?.lastName.orEmpty(),
                    avatarUrl = it.reviewedBy?.avatarUrl.orEmpty(),
                    userId = it.reviewedBy?.userId.orEmpty()
                ),
                autoGraded = it.autoGraded ?: false
            )
        } ?: emptyList()
    )
}
