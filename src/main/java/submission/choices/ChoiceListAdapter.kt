/*
 * Shows a question's answer choices as list rows and keeps each row's selected state in step with
 * the submission view model. The row layout is picked from the question type, not from the
 * viewType argument, so question must be assigned before any row is created, and every row of one
 * adapter shares the same layout. On bind, each row gets its choice and observes that choice's
 * selection through the view model, using the row holder as lifecycle owner. List updates match
 * rows by choice id and rebind a matched row only when equals reports a change.
 */
package submission.choices

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.recyclerview.widget.DiffUtil

import app.assessment.submit.SubmitAssessmentViewModel
import app.databinding4.CheckBoxBinding
import app.databinding4.CheckBoxItemBinding
import app.lifecycle.adapter.LifecycleViewHolder
import app.lifecycle.adapter.ViewHolderListAdapter
import quiz.ui.AnswerChoiceUI
import app.teacher.QuestionType
import quiz.ui.QuestionUI

class ChoiceListAdapter(private val viewModel: SubmitAssessmentViewModel) :
    ViewHolderListAdapter<AnswerChoiceUI, LifecycleViewHolder>(diffCallback) {
    companion object {
        /**
         * A choice whose id is unchanged keeps its row; if its other fields differ, that row is
         * rebound rather than removed and re-inserted.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<AnswerChoiceUI>() {
            override fun areItemsTheSame(oldItem: AnswerChoiceUI, newItem: AnswerChoiceUI): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: AnswerChoiceUI, newItem: AnswerChoiceUI): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Must be assigned before the first onCreateViewHolder call; reading this lateinit property
     * earlier throws.
     */
    lateinit var question: QuestionUI

    override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
        holder.let { viewHolder ->
            getItem(position)?.also { item ->
                when (viewHolder) {
                    is SingleChoiceViewHolder -> {
                        viewHolder.binding.apply {
                            setItem(item)
                            // The holder is the lifecycle owner, so updates reach the row only
                            // while the holder's lifecycle allows; the cast assumes this row's
                            // root view is a CompoundButton.
                            viewModel?.observeChoice(item)?.observe(viewHolder) { selected ->
                                viewHolder.itemView.isSelected = selected.selected
                                (viewHolder.itemView as CompoundButton).isChecked = selected.selected
                            }
                        }
                    }
                    is MultiChoiceViewHolder -> viewHolder.binding.apply {
                        setOption(item)
                        viewModel?.observeChoice(item)?.observe(viewHolder) { selected ->
                            viewHolder.itemView.isSelected = selected.selected
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): LifecycleViewHolder {
        return when (question.type) {
            // Only alternative-choice questions get the single-choice row; every other question
            // type falls through to the multi-choice row.
            QuestionType.ALTERNATIVE_CHOICE -> {
                val itemBinding = CheckBoxItemBinding.inflate(
                    LayoutInflater.from(group.context),
                    group,
                    false
                ).apply {
                    setViewModel(this@ChoiceListAdapter.viewModel)
                }
                SingleChoiceViewHolder(itemBinding)
            }
            else -> {
                val itemBinding = CheckBoxBinding.inflate(
                    LayoutInflater.from(group.context),
                    group,
                    false
                ).apply {
                    setViewModel(this@ChoiceListAdapter.viewModel)
                }
                MultiChoiceViewHolder(itemBinding)
            }
        }
    }

    class SingleChoiceViewHolder(val binding: CheckBoxItemBinding) : LifecycleViewHolder(binding) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }

    class MultiChoiceViewHolder(val binding: CheckBoxBinding) : LifecycleViewHolder(binding) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }
}
