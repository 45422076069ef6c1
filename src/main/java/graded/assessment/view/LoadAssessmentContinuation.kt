package graded.assessment.view

import androidx.lifecycle.j_2
import com.branelor.southeastky.R
import resource.Event
import app.di3.Resource
import results.ui.QuestionChoiceUI
import results.ui.QuestionResultUi
import teacher.AssessmentDomain

class LoadAssessmentContinuation(
    private val viewModel: GradedAssessmentViewModel
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        if (resource !is Resource.Error && resource !is Resource.Success) {
            val domain = resource.data as AssessmentDomain?
            viewModel.mutableDialogEvents.l(Event(Any()))
            viewModel.mutableLoading.l(false)
        }
        if (resource is Resource.Error) {
            val domain = resource.data as AssessmentDomain?
            val string =
                viewModel.application.getString(R.string.unable_to_load_content)
            viewModel.mutableErrorMessage.l(Event(string))
            viewModel.mutableLoading.l(true)
        }
        if (resource is Resource.Success) {
            val domain = resource.data as AssessmentDomain
            val uiMapper = viewModel.uiMapper
            val work = domain.gradedItems.sortedWith(
                AssessmentOrderComparator()
            )
            val items = work.mapIndexed { index, item ->
                val studentPoints = j_2.B(item.points).toInt()
                val maxPoints = j_2.B(item.question.maxPoints).toInt()
                val correctness = when {
                    studentPoints == 0 -> 1
                    studentPoints < maxPoints -> 2
                    else -> 3
                }
                val triviaQuestion = "${index + 1}. " + item.question.text
                // the first two question types are free text, the other two are choices
                when (item.question.type.ordinal) {
                    0, 1 -> QuestionResultUi.TextQuestionResultUi(
                        questionId = item.question.id,
                        type = item.question.type,
                        studentPoints = studentPoints,
                        maxPoints = maxPoints,
                        triviaQuestion = triviaQuestion,
                        content = item.question.content,
                        graderUi = uiMapper.toUiModel(item.grader),
                        gradedDate = item.gradedDate,
                        isQuestionGraded = item.isGraded,
                        questionCorrectness = correctness,
                        answer = item.answer
                    )
                    2, 3 -> QuestionResultUi.ChoiceQuestionResultUi(
                        questionId = item.question.id,
                        type = item.question.type,
                        studentPoints = studentPoints,
                        maxPoints = maxPoints,
                        triviaQuestion = triviaQuestion,
                        content = item.question.content,
                        graderUi = uiMapper.toUiModel(item.grader),
                        gradedDate = item.gradedDate,
                        isQuestionGraded = item.isGraded,
                        questionCorrectness = correctness,
                        studentChoices = item.question.choices.filter { it.isSelected }.map {
                            QuestionChoiceUI(
                                it.id,
                                it.title
                            )
                        },
                        correctChoices = item.correctChoices.map { QuestionChoiceUI(it.id, it.title) }
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            viewModel.mutableItems.value = items
            if (viewModel.mutableItems.value.isEmpty()) {
                viewModel.mutableLoading.l(true)
            }
        }
    }
}
