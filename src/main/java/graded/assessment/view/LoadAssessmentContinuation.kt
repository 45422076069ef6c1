package graded.assessment.view

import androidx.lifecycle.j_2
import com.branelor.southeastky.R
import app.di3.Event
import app.di3.Resource
import results.ui.QuestionChoiceUI
import results.ui.QuestionResultUi
import app.teacher.AssessmentResults

/**
 * Handles each Resource emitted while loading assessment results and writes the outcome into
 * GradedAssessmentViewModel. On success it sorts the question results by position and numbers them
 * from 1. It converts points to integers and scores each answer, then builds a text or choice UI
 * item according to the question type ordinal. The finished list replaces the view model's items
 * in a single assignment.
 */
class LoadAssessmentContinuation(
    private val viewModel: GradedAssessmentViewModel
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        if (resource !is Resource.ResourceError && resource !is Resource.ResourceSuccess) {
            val domain = resource.data as AssessmentResults?
            viewModel.mutableDialogEvents.setValue(Event(Any()))
            viewModel.mutableLoading.setValue(false)
        }
        if (resource is Resource.ResourceError) {
            val domain = resource.data as AssessmentResults?
            val string =
                viewModel.application.getString(R.string.unable_to_load_content)
            viewModel.mutableErrorMessage.setValue(Event(string))
            viewModel.mutableLoading.setValue(true)
        }
        if (resource is Resource.ResourceSuccess) {
            // This cast requires success data to be a non-null AssessmentResults. Any other value
            // throws ClassCastException, and null throws NullPointerException.
            val domain = resource.data as AssessmentResults
            val uiMapper = viewModel.uiMapper
            // Questions are sorted by numeric position before numbering, so the displayed "1.",
            // "2." prefixes follow position order and not the server's order.
            val work = domain.questionResults.sortedWith(
                AssessmentOrderComparator()
            )
            val items = work.mapIndexed { index, item ->
                val studentPoints = j_2.B(item.pointsGiven.toDoubleOrNull()).toInt()
                val maxPoints = j_2.B(item.question.points.toDoubleOrNull()).toInt()
                // The zero check comes first, so 0 of 0 points gives 1 and not 3. For example, 2
                // of 5 gives 2, 5 of 5 gives 3, and 6 of 5 also gives 3.
                val correctness = when {
                    studentPoints == 0 -> 1
                    studentPoints < maxPoints -> 2
                    else -> 3
                }
                val triviaQuestion = "${index + 1}. " + item.question.title
                // the first two question types are free text, the other two are choices
                when (item.question.questionType.ordinal) {
                    0, 1 -> QuestionResultUi.TextQuestionResultUi(
                        questionId = item.question.id,
                        type = item.question.questionType.ordinal,
                        pointsGiven = studentPoints,
                        maxPoints = maxPoints,
                        title = triviaQuestion,
                        description = item.question.description,
                        reviewer = uiMapper.toUiModel(item.reviewedBy),
                        feedback = item.feedback,
                        autoGraded = item.autoGraded,
                        resultType = correctness,
                        answerText = item.answerText
                    )
                    // Selected choices are the ones the student picked. Correct choices are taken
                    // from the question's choice list by their correctAnswer flag, so the two
                    // lists can differ in length.
                    2, 3 -> QuestionResultUi.ChoiceQuestionResultUi(
                        questionId = item.question.id,
                        type = item.question.questionType.ordinal,
                        pointsGiven = studentPoints,
                        maxPoints = maxPoints,
                        title = triviaQuestion,
                        description = item.question.description,
                        reviewer = uiMapper.toUiModel(item.reviewedBy),
                        feedback = item.feedback,
                        autoGraded = item.autoGraded,
                        resultType = correctness,
                        selectedChoices = item.selectedChoices.map {
                            QuestionChoiceUI(
                                it.id,
                                it.title
                            )
                        },
                        correctChoices = item.question.choices.filter { it.correctAnswer }.map { QuestionChoiceUI(it.id, it.title) }
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // The whole list is swapped in a single StateFlow assignment, so observers never see a
            // half-built list.
            viewModel.mutableItems.value = items
            if (viewModel.mutableItems.value.isEmpty()) {
                viewModel.mutableLoading.setValue(true)
            }
        }
    }
}
