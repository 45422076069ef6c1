/*
 * Flips an option's selected flag and adds it to or removes it from the holder's selectedOptions.
 * It then writes the selection count into the dropdown field.
 */
package formdetails

import com.branelor.southeastky.R
import survey.question.AnswerOption

class MultiSelectToggleLambda(
    private val question: FormQuestionAdapter.MultipleOptionViewHolder
) : Function1<AnswerOption, Unit> {
    override fun invoke(answerOption: AnswerOption) {
        answerOption.selected = !answerOption.selected

        // Membership in the list, not the flag, decides whether to add or remove.
        if (!question.selectedOptions.contains(answerOption))
            question.selectedOptions.add(answerOption)
        else
            question.selectedOptions.remove(answerOption)

        // With two options chosen the field shows the items_selected text for 2; with none it is
        // set to empty text.
        question.binding.let { binding ->
            binding.autoCompleteView.setText(
                binding.root.context.getString(
                    R.string.items_selected, question.selectedOptions.size
                ).takeIf { question.selectedOptions.isNotEmpty() }.orEmpty()
            )
        }
    }
}
