/*
 * Lists the assessment's questions, picking a layout from each question's type and binding the
 * question and the shared view model into it. The type's ordinal is the view type, which
 * createListHolder turns back into a QuestionType to choose the layout. onBindViewHolder then
 * tells text layouts from choice layouts by their generated binding class. Choice questions get a
 * nested ChoiceListAdapter holding their choices.
 */
package app.assessment.submit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import app.databinding4.DropdownQuestionBinding
import app.databinding4.DropdownQuestionListBinding
import app.databinding4.SubmitQuestionFormBinding
import app.databinding4.SubmitQuestionFormV2Binding
import app.lifecycle.adapter.LifecycleViewHolder
import app.lifecycle.adapter.ViewHolderListAdapter
import app.teacher.QuestionType
import com.branelor.southeastky.R
import quiz.ui.QuestionUI
import submission.choices.ChoiceListAdapter

/** The questions of the assessment screen: a text field or a choice list per question type. */
class SubmitAssessmentAdapter(private val viewModel: SubmitAssessmentViewModel) :
    ViewHolderListAdapter<QuestionUI, SubmitAssessmentAdapter.QuestionViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<QuestionUI>() {
            // Rows are matched by question id, and a row is rebound only when its question no
            // longer equals its old value.
            override fun areItemsTheSame(oldItem: QuestionUI, newItem: QuestionUI) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: QuestionUI, newItem: QuestionUI) = oldItem == newItem
        }
    }

    class QuestionViewHolder(val binding: ViewDataBinding) : LifecycleViewHolder(binding)

    /**
     * For example, a LONG_ANSWER question gives its ordinal, and createListHolder looks up that
     * same index to pick question_long_answer.
     */
    override fun getItemViewType(position: Int) = getItem(position).type.ordinal

    override fun createListHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val layout = when (QuestionType.values()[viewType]) {
            QuestionType.SHORT_ANSWER -> R.layout.question_short_answer
            QuestionType.LONG_ANSWER -> R.layout.question_long_answer
            QuestionType.ALTERNATIVE_CHOICE -> R.layout.question_single_choice_answer
            QuestionType.MULTIPLE_SELECTION -> R.layout.question_multi_choice_answer
        }
        return QuestionViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false))
    }

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        val question = getItem(position)
        when (val binding = holder.binding) {
            is SubmitQuestionFormV2Binding -> binding.apply {
                header.setQuestion(question)
                // itemCount is the size of the current list, which the header shows as the total
                // number of questions.
                header.setTotalQuestions(itemCount)
                setViewModel(this@SubmitAssessmentAdapter.viewModel)
                // The cast throws if a question that is not a QuestionTextUI ever reaches a text
                // binding.
                setQuestion(question as QuestionUI.QuestionTextUI)
            }
            is SubmitQuestionFormBinding -> binding.apply {
                header.setQuestion(question)
                header.setTotalQuestions(itemCount)
                setViewModel(this@SubmitAssessmentAdapter.viewModel)
                setQuestion(question as QuestionUI.QuestionTextUI)
            }
            is DropdownQuestionListBinding -> binding.apply {
                header.setQuestion(question)
                header.setTotalQuestions(itemCount)
                setViewModel(this@SubmitAssessmentAdapter.viewModel)
                // A fresh choice adapter is made on every bind, so a recycled row never keeps the
                // choices of the question it showed before.
                choicesList.adapter = choiceAdapter(question)
            }
            is DropdownQuestionBinding -> binding.apply {
                header.setQuestion(question)
                header.setTotalQuestions(itemCount)
                setViewModel(this@SubmitAssessmentAdapter.viewModel)
                choicesList.adapter = choiceAdapter(question)
            }
        }
        // Applies the new variables now rather than on the next frame, so the row is measured with
        // its real content.
        holder.binding.executePendingBindings()
    }

    private fun choiceAdapter(question: QuestionUI) = ChoiceListAdapter(viewModel).apply {
        this.question = question
        submitList((question as QuestionUI.QuestionChoiceUI).choices)
    }
}
