/*
 * Wires the views of the assessment's question rows to SubmitAssessmentViewModel. Choice check
 * boxes get click listeners, text answers flow into the view model's questionsState, and a counter
 * shows the answer's length. Text watchers are built by afterChanged. The one watcher per field
 * that writes answers is remembered in answerWatchers, so a rebound field drops its old watcher
 * first.
 */
package app.assessment.submit

import android.text.Editable
import android.text.TextWatcher
import android.widget.CompoundButton
import android.widget.TextView
import java.util.WeakHashMap
import com.google.android.material.textfield.TextInputLayout
import quiz.ui.AnswerChoiceUI
import quiz.ui.QuestionUI

/** Binding helpers of the assessment's question forms. */
object QuestionBindings {

    /**
     * Weak keys let a field's watcher be forgotten once the view itself is collected.
     */
    private val answerWatchers = WeakHashMap<TextView, TextWatcher>()

    /** A choice's check box selects the choice; single-answer questions clear the others. */
    @JvmStatic
    fun bindChoiceCheckBox(checkBox: CompoundButton, option: AnswerChoiceUI?, viewModel: SubmitAssessmentViewModel?, clearOthers: Boolean) {
        if (option != null && viewModel != null) {
            checkBox.setOnClickListener(ChoiceClickListener(viewModel, option, clearOthers))
        }
    }

    @JvmStatic
    fun bindSelection(checkBox: CompoundButton, item: AnswerChoiceUI?, viewModel: SubmitAssessmentViewModel?, clearOthers: Boolean) =
        bindChoiceCheckBox(checkBox, item, viewModel, clearOthers)

    /** Shows the answer's length against the question's character limit as the student types. */
    @JvmStatic
    fun bindCharCounter(counterText: TextView, question: QuestionUI.QuestionTextUI?, layout: TextInputLayout) {
        if (question == null) return
        val showCount = { text: CharSequence? -> counterText.text = "${text?.length ?: 0}/${question.charLimit}" }
        // Shows the stored answer's count at once, before any typing. For example, a 12-character
        // answer with a limit of 200 shows 12/200, and no answer shows 0/200.
        showCount(question.textAnswer)
        layout.editText?.addTextChangedListener(afterChanged(showCount))
    }

    /** Keeps the question's answer in the view model as the student types. */
    @JvmStatic
    fun bindTextInputLayout(layout: TextInputLayout, question: QuestionUI.QuestionTextUI?, viewModel: SubmitAssessmentViewModel?) {
        val editText = layout.editText
        // The old watcher is removed before the null checks, so binding a recycled row to null
        // still detaches the watcher it had for its previous question.
        editText?.let { answerWatchers.remove(it)?.let(it::removeTextChangedListener) }
        if (question == null || viewModel == null) return
        val watcher = afterChanged { text ->
            viewModel.questionsState.value = viewModel.questionsState.value.map {
                // Replaces the whole list, copying only the text question with this id; other
                // questions and other types pass through unchanged.
                if (it.id == question.id && it is QuestionUI.QuestionTextUI) it.copy(textAnswer = text?.toString().orEmpty()) else it
            }
        }
        editText?.addTextChangedListener(watcher)
        editText?.let { answerWatchers[it] = watcher }
    }

    private fun afterChanged(onChange: (CharSequence?) -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = onChange(s)
    }
}
