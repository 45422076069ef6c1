/*
 * Loads the question list for one assessment through NetworkBoundResource: fetchCloud asks the API
 * by assessmentId and fromCloud maps each question with the shared mapper.
 */
package assessments2

import app.fetch.NetworkBoundResource
import retrofit2.Response
import app.teacher.QuestionData
import assessment.dto.QuestionList

class AssessmentListFetch(
    val provider: AssessmentsRepository,
    val assessmentId: String
) : NetworkBoundResource<List<QuestionData>, Any, QuestionList>() {
    override fun isFetchAllowed(): Boolean =
        false

    override suspend fun fetchCloud(): Response<QuestionList> = provider.api.getQuestions(assessmentId)

    override fun fromDisk(disk: Any?) = listOf<QuestionData>()

    /**
     * A null reply or a null question list gives an empty list.
     */
    override fun fromCloud(cloud: QuestionList?) = cloud?.questions?.map {
        provider.mapper.toAssessment(it)
    } ?: emptyList()
}
