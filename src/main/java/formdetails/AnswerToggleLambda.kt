package formdetails

import android.view.View
import survey.question.AnswerOption

class AnswerToggleLambda(
    private val question: FormQuestionsAdapter.CheckboxQuestionViewHolder
) : Function1<AnswerOption, Unit> {
    override fun invoke(answerOption: AnswerOption) {
        question.binding.errorText.visibility = View.GONE
        answerOption.isSelected = !answerOption.isSelected
    }
}
