/*
 * Exposes each assessment call as a Flow: the three reads return the flow of a fetch object built
 * from this repository and the assessment id, and submitAnswers is a cold flow.
 */
package assessments2

import app.teacher.QuestionAnswerInput
import assessments.AssessmentApi
import kotlinx.coroutines.flow.flow

/** Entry point of the assessment screens to the assessments API. */
class AssessmentsProvider(
    api: AssessmentApi,
    mapper: AssessmentMapper
) : AssessmentsRepository(api, mapper) {

    fun getQuestions(assessmentId: String) = AssessmentListFetch(this, assessmentId).flow

    fun getSubmission(assessmentId: String) = AssessmentStatusFetch(this, assessmentId).flow

    fun getResults(assessmentId: String) = AssessmentDetailFetch(this, assessmentId).flow

    /**
     * Nothing is sent until collection; each collection builds a new continuation and runs it with
     * this flow's collector.
     */
    fun submitAnswers(assessmentId: String, isFinal: Boolean, answers: List<QuestionAnswerInput>) = flow {
        SubmitAnswersContinuation(this@AssessmentsProvider, assessmentId, isFinal, answers)(this)
    }
}
