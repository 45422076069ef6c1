/*
 * Callback that hides the multiple-selection holder's title view and flips the option's selected
 * flag, so a second call undoes the first.
 */
package formdetails

import android.view.View
import survey.question.AnswerOption

class AnswerToggleLambda(
    private val question: FormQuestionAdapter.MultipleSelectionViewHolder
) : Function1<AnswerOption, Unit> {
    override fun invoke(answerOption: AnswerOption) {
        question.binding.titleView.visibility = View.GONE
        answerOption.selected = !answerOption.selected
    }
}
