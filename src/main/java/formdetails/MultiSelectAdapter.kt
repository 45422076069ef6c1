/*
 * Shows a question's answer options in a RecyclerView. Every row uses the single layout picked by
 * the constructor's viewType: 1 inflates a checkbox row and 3 a card checkbox row. Each bound row
 * gets its option as model and the view model as view state. A checkbox click reports that option
 * through onItemClick, which handles the toggling. DiffUtil matches rows by option id and redraws
 * a row when the options are not equal.
 */
package formdetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding4.CardCheckBoxBinding as MultipleSelectionItemBinding
import app.binding4.CheckBoxBinding as MultipleOptionListItemBinding
import survey.question.AnswerOption
import survey.question.Question as QuestionUI

class MultiSelectAdapter(
    private val viewType: Int,
    question: QuestionUI?,
    private val viewModel: FormDetailsViewModel,
    val onItemClick: (AnswerOption) -> Unit
) : ListAdapter<AnswerOption, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    inner class OptionViewHolder(val binding: MultipleOptionListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class SelectionViewHolder(val binding: MultipleSelectionItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Every position reports the same type, so one list never mixes the two layouts.
     */
    override fun getItemViewType(position: Int): Int = viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OptionViewHolder -> getItem(position).let { answerOption ->
                holder.binding.setModel(answerOption)
                // The listener captures the option bound now, and rebinding replaces it, so a
                // recycled row reports only its current option.
                holder.binding.checkBox.setOnClickListener {
                    onItemClick(answerOption)
                }
            }

            is SelectionViewHolder -> getItem(position).let { answerOption ->
                holder.binding.setModel(answerOption)
                holder.binding.checkBox.setOnClickListener {
                    onItemClick(answerOption)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any viewType other than 1 or 3 throws here, so the constructor value must be one of
            // those.
            1 -> OptionViewHolder(
                MultipleOptionListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).apply {
                    setViewState(viewModel)
                }
            )

            3 -> SelectionViewHolder(
                MultipleSelectionItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).apply {
                    setViewState(viewModel)
                }
            )

            else -> throw IllegalStateException("Illegal view type")
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AnswerOption>() {
            // Rows with the same id count as the same row, so changed content updates that row
            // instead of removing and reinserting it.
            override fun areItemsTheSame(oldItem: AnswerOption, newItem: AnswerOption): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: AnswerOption, newItem: AnswerOption): Boolean =
                oldItem == newItem
        }
    }
}
