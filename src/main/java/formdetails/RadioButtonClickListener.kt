package formdetails

import android.view.View
import com.google.android.material.radiobutton.MaterialRadioButton
import survey.question.AnswerOption
import formmodels.QuestionUI

class RadioButtonClickListener(
    private val owner: FormQuestionsAdapter.MultipleChoiceQuestionViewHolder,
    private val question: QuestionUI.MultipleChoiceQuestion,
    private val answerOption: AnswerOption
) : View.OnClickListener {
    override fun onClick(view: View?) {
        owner.binding.errorText.visibility = View.GONE

        (view as MaterialRadioButton).let { radioButton ->
            question.selectedOptionId?.let { checkedAnswerId ->
                question.options.forEach { option ->
                    option.isSelected = false
                }

                if (answerOption.id == checkedAnswerId && radioButton.isChecked) {
                    owner.binding.radioGroup.clearCheck()
                }
            }

            answerOption.isSelected = radioButton.isChecked
        }
    }
}
