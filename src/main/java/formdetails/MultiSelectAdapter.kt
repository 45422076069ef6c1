package formdetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.MultipleOptionListItemBinding
import databinding.MultipleSelectionItemBinding
import survey.question.AnswerOption
import formmodels.QuestionUI

class MultiSelectAdapter(
    private val viewType: Int,
    question: QuestionUI?,
    viewModel: FormV2DetailsViewModel,
    private val onItemClick: (AnswerOption) -> Unit
) : ListAdapter<AnswerOption, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    inner class OptionViewHolder(val binding: MultipleOptionListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class SelectionViewHolder(val binding: MultipleSelectionItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int = viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OptionViewHolder -> getItem(position).let { answerOption ->
                holder.binding.answerOption = answerOption
                holder.binding.checkBox.setOnClickListener {
                    onItemClick(answerOption)
                }
            }

            is SelectionViewHolder -> getItem(position).let { answerOption ->
                holder.binding.answerOption = answerOption
                holder.binding.checkBox.setOnClickListener {
                    onItemClick(answerOption)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> OptionViewHolder(
                MultipleOptionListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).apply {
                    viewState = viewState
                }
            )

            3 -> SelectionViewHolder(
                MultipleSelectionItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).apply {
                    viewState = viewState
                }
            )

            else -> throw IllegalStateException("Illegal view type")
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AnswerOption>() {
            override fun areItemsTheSame(oldItem: AnswerOption, newItem: AnswerOption): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: AnswerOption, newItem: AnswerOption): Boolean =
                oldItem == newItem
        }
    }
}
