/*
 * Keeps a single-choice question's option flags in step with a clicked radio button, after first
 * hiding the holder's title view.
 */
package formdetails

import android.view.View
import com.google.android.material.radiobutton.MaterialRadioButton
import survey.question.AnswerOption
import survey.question.Question

class RadioButtonClickListener(
    private val owner: FormQuestionAdapter.SingleSelectionViewHolder,
    private val question: Question.SingleChoiceQuestion,
    private val answerOption: AnswerOption
) : View.OnClickListener {
    override fun onClick(view: View?) {
        owner.binding.titleView.visibility = View.GONE

        (view as MaterialRadioButton).let { radioButton ->
            question.getFirstSelectedId()?.let { checkedAnswerId ->
                question.options.forEach { option ->
                    option.selected = false
                }

                // Clicking the option that was already selected, while it shows as checked, clears
                // the group. The flag below is then read from the button's state after that clear.
                if (answerOption.id == checkedAnswerId && radioButton.isChecked) {
                    owner.binding.radioGroup.clearCheck()
                }
            }

            answerOption.selected = radioButton.isChecked
        }
    }
}
