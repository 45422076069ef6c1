package assessments2

import app.fetch.NetworkBoundResource
import app.teacher.QuestionData
import assessment.dto.QuestionList

class AssessmentListFetch(
    val provider: AssessmentsRepository,
    val assessmentId: String
) : NetworkBoundResource<QuestionList, List<QuestionData>>() {
    override val isFetchAllowed: Boolean
        get() = false

    override suspend fun fetchCloud(): QuestionList = provider.api.getQuestions(assessmentId)

    override fun fromDisk(disk: Any?) = listOf<QuestionData>()

    override fun fromCloud(cloud: QuestionList?) = cloud?.questions?.map {
        provider.mapper.toAssessment(it)
    } ?: emptyList()
}
