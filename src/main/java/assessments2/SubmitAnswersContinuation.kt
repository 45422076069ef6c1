/*
 * Sends a student's answers for one assessment and reports progress to a flow collector: invoke
 * first emits a loading Resource, then builds a SubmitAnswers body, posts it through getResource,
 * and emits whatever Resource that returns. isFinal is passed as turnInAnswers.
 */
package assessments2

import app.di3.Resource
import app.fetch.getResource
import app.teacher.QuestionAnswerInput
import app.teacher.QuestionType
import assessment.dto.SubmitAnswer
import assessment.dto.SubmitAnswers
import kotlinx.coroutines.flow.FlowCollector

class SubmitAnswersContinuation(
    val provider: AssessmentsRepository,
    val assessmentId: String,
    val isFinal: Boolean,
    val questions: List<QuestionAnswerInput>
) {
    suspend operator fun invoke(
        emitter: FlowCollector<Resource<Any?>>
    ) {
        // Loading goes out before the network call so the collector can show progress while it
        // runs.
        emitter.emit(Resource.ResourceLoading(Any()))
        val response = getResource {
            provider.api.submitAnswers(
                assessmentId,
                SubmitAnswers(
                    // Text questions send their answer text; the others send one entry per selected choice
                    responses = questions.map { question ->
                        if (question.questionType != QuestionType.SHORT_ANSWER && question.questionType != QuestionType.LONG_ANSWER)
                            // A choice question with no selected choices adds no entries at all.
                            // For example, one choice question with two picks and one short-answer
                            // question flatten into three SubmitAnswer entries.
                            question.choices.map { choice ->
                                SubmitAnswer(
                                    questionId = question.questionId,
                                    questionChoiceId = choice.choiceId
                                )
                            }
                        else
                            listOf(
                                SubmitAnswer(
                                    questionId = question.questionId,
                                    answerText = question.answerText
                                )
                            )
                    }.flatten(),
                    assessmentId = assessmentId,
                    turnInAnswers = isFinal
                )
            )
        }
        emitter.emit(response)
    }
}
