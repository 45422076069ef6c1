/*
 * RecyclerView adapter that shows graded question results with two row layouts, one for text
 * answers and one for choice answers. The question type picks a layout id, the layout id serves as
 * the view type, and the view type decides which binding and holder are created. Binding then
 * casts the item to the matching QuestionResultUi subclass. DiffUtil matches rows by question id
 * and redraws a row only when its data is unequal.
 */
package graded.assessment.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import assessment.AnswerItemBinding
import assessment.QuestionItemBinding
import com.branelor.southeastky.R
import results.ui.QuestionResultUi

class GradedQuestionResultAdapter :
    ListAdapter<QuestionResultUi, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can branch on it
     * directly. Types 2 and 3 use the choice layout, 0 and 1 the text layout, and any other type
     * throws.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item.type) {
            2, 3 -> R.layout.choice_question_result_list_item
            0, 1 -> R.layout.text_question_result_list_item
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: QuestionResultUi? = getItem(position)
        if (item != null) {
            // The casts rely on type 0 or 1 always arriving as TextQuestionResultUi and type 2 or
            // 3 as ChoiceQuestionResultUi. An item whose type and subclass disagree throws
            // ClassCastException here.
            if (holder is TextQuestionViewHolder) {
                holder.binding.questionItem = item as QuestionResultUi.TextQuestionResultUi
            } else if (holder is ChoiceQuestionViewHolder) {
                holder.binding.assessmentItem = item as QuestionResultUi.ChoiceQuestionResultUi
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the choice layout id gets AnswerItemBinding. Every other view type, which in
        // practice means the text layout, falls through to QuestionItemBinding.
        return if (viewType == R.layout.choice_question_result_list_item) {
            val binding = AnswerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            ChoiceQuestionViewHolder(binding)
        } else {
            val binding = QuestionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            TextQuestionViewHolder(binding)
        }
    }

    class TextQuestionViewHolder constructor(val binding: QuestionItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ChoiceQuestionViewHolder constructor(val binding: AnswerItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<QuestionResultUi>() {
            // Content equality uses equals, so a row is redrawn only when some field of its item
            // changed.
            override fun areContentsTheSame(oldItem: QuestionResultUi, newItem: QuestionResultUi): Boolean {
                return oldItem == newItem
            }

            // Rows are matched by questionId, so sorting changes show up as moves rather than as
            // removals and inserts.
            override fun areItemsTheSame(oldItem: QuestionResultUi, newItem: QuestionResultUi): Boolean {
                return oldItem.questionId == newItem.questionId
            }
        }
    }
}
