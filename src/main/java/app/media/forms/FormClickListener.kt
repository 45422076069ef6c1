/*
 * Handles two kinds of click, chosen by listenerId. Id 0 expands or collapses a checkbox container
 * under a delayed transition and flips the chevron. Any other id applies a tap on a single-choice
 * option, mirroring it into the text field and the option models. The three constructor arguments
 * are untyped and cast per branch, so what each one must be depends on listenerId.
 */
package app.media.forms

import android.transition.TransitionManager
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import com.google.android.material.radiobutton.MaterialRadioButton
import formdetails.FormQuestionAdapter
import survey.question.AnswerOption
import survey.question.Question

class FormClickListener(
    private val _target: Any,
    private val _question: Any,
    private val _builder: Any,
    private val listenerId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when(listenerId) {
            0 -> {
                val builder = _target as FormLayoutBuilder
                val checkboxContainer = _question as LinearLayout
                val ivExpandCollapse = _builder as ImageView

                TransitionManager.beginDelayedTransition(builder.layout)
                checkboxContainer.visibility = if (checkboxContainer.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                val isExpanded = checkboxContainer.visibility == View.VISIBLE
                val state = if (isExpanded) android.R.attr.state_checked else -android.R.attr.state_checked
                ivExpandCollapse.setImageState(intArrayOf(state), true)
            }
            else -> {
                val question = _target as Question.MultipleChoiceQuestion
                val answerOption = _question as AnswerOption
                val builder = _builder as FormQuestionAdapter.SingleOptionViewHolder
                val button: RadioButton = view as MaterialRadioButton

                // Every option is cleared first, so after the assignment below only the tapped
                // option can be marked selected.
                question.options.forEach { it.selected = false }

                // Tapping the option already shown in the field while it is checked empties the
                // field and clears the group. For example, tapping "Yes" a second time unchecks
                // it, so isChecked reads false below and "Yes" ends up not selected.
                if (answerOption.title == builder.binding.autoCompleteView.text.toString() && button.isChecked) {
                    builder.binding.autoCompleteView.setText("")
                    builder.binding.radioGroup.clearCheck()
                } else {
                    builder.binding.autoCompleteView.setText(answerOption.title)
                }

                answerOption.selected = button.isChecked
                builder.toggleExpanded(question)
            }
        }
    }

}
