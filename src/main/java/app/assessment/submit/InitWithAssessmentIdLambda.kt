/*
 * Loads an assessment's questions, then the student's submission, one fetch after the other, and
 * stops at the first error resource from either fetch. It maps the questions to UI models and
 * fills in each question's saved answer. It writes the merged list to both the questions and
 * answers state. For a started submission, it posts the index of the first unanswered question.
 * Any exception ends in a could-not-load error event.
 */
package app.assessment.submit

import app.di3.Event
import app.di3.Resource.ResourceError
import app.di3.Resource.ResourceSuccess
import app.teacher.QuestionData
import app.teacher.SubmissionDetails
import app.teacher.SubmissionStatus
import assessments2.AssessmentListFetch
import assessments2.AssessmentStatusFetch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import quiz.ui.QuestionUI.QuestionChoiceUI
import quiz.ui.QuestionUI.QuestionTextUI

/**
 * Loads the questions of an assessment together with the student's saved answers
 * and publishes the merged question list to the view model.
 **/
class InitWithAssessmentIdLambda(
    private val viewModel: SubmitAssessmentViewModel,
    private val assessmentId: String
) {
    suspend operator fun invoke() {
        try {
            // The onEach check throws on an error resource before filterIsInstance can drop it, so
            // a failed fetch ends in the catch instead of waiting forever. Other non-success
            // emissions are skipped, and first() takes the first success.
            val assessmentQuestions = AssessmentListFetch(viewModel.repository, assessmentId).flow
                .onEach { if (it is ResourceError<*>) throw IllegalStateException(Any().toString()) }
                .filterIsInstance<ResourceSuccess<List<QuestionData>>>()
                .map { it.data }
                .first()

            // This fetch starts only after the question list has arrived.
            val submission = AssessmentStatusFetch(viewModel.repository, assessmentId).flow
                .onEach { if (it is ResourceError<*>) throw IllegalStateException(Any().toString()) }
                .filterIsInstance<ResourceSuccess<SubmissionDetails>>()
                .map { it.data }
                .first()

            val questions = assessmentQuestions.map(viewModel.uiMapper::toUiQuestion)

            // A question with no matching answer gets empty text or no selected choices.
            val newQuestions = questions.map { question ->
                val answer = submission.answers.find { answer -> answer.questionId == question.id }
                when (question) {
                    is QuestionTextUI -> question.copy(textAnswer = answer?.answerText ?: "")
                    is QuestionChoiceUI -> question.copy(choices = question.choices.map {
                        // A choice is selected only when its id is among the answer's choice ids.
                        it.copy(selected = answer?.questionChoiceIds?.contains(it.id) ?: false)
                    })
                }
            }

            with(viewModel) {
                questionsState.value = newQuestions
                answersState.value = newQuestions

                // Resume a started submission at the first unanswered question
                if (submission.submission.status == SubmissionStatus.SUBMISSION_STATUS_STARTED && assessmentQuestions.isNotEmpty()) {
                    // A result of 0 (first question unanswered) or -1 (all answered) posts no
                    // event. For example, with the first two answered, progress is 2.
                    val progress = answersState.value.indexOfFirst { !isAnswered(it) }
                    if (progress > 0) {
                        progressState.setValue(Event(progress))
                    }
                }
            }
        } catch (e: Exception) {
            viewModel.errorMessageState.setValue(Event(viewModel.couldNotLoadMessage))
        }
    }
}
