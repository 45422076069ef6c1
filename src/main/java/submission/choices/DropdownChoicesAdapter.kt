/*
 * Backs a dropdown for one choice question: the closed view is a header bound to the question's
 * id, and each open row is a checkbox bound to one answer choice. The question must be assigned
 * before the widget asks for anything, and it must be a QuestionChoiceUI, since counts and rows
 * read choices through a cast. The shared view model's observeChoice stream drives each row's
 * selected state, and both view kinds keep their holder in the view tag for reuse.
 */
package submission.choices

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView

import app.assessment.submit.SubmitAssessmentViewModel
import app.databinding4.OptionCheckBoxBinding
import app.databinding4.TextBinding
import app.lifecycle.adapter.LifecycleViewHolder as BaseViewHolder
import quiz.ui.AnswerChoiceUI
import app.teacher.QuestionType
import quiz.ui.QuestionUI

class DropdownChoicesAdapter(private val viewModel: SubmitAssessmentViewModel) : BaseAdapter() {

    class HeaderViewHolder(val binding: TextBinding) : BaseViewHolder(binding)
    class DropdownChoiceViewHolder(val binding: OptionCheckBoxBinding) : BaseViewHolder(binding)

    lateinit var question: QuestionUI

    /**
     * This is recomputed on each access, so assigning a new question changes the list, and any
     * other QuestionUI subtype throws ClassCastException here.
     */
    private val items: List<AnswerChoiceUI> get() = (question as QuestionUI.QuestionChoiceUI).choices

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        (parent as? ListView)?.also {
            if (it.choiceMode != ListView.CHOICE_MODE_NONE) {
                it.choiceMode = ListView.CHOICE_MODE_NONE
            }
        }
        val viewHolder = if (convertView == null) {
            val itemBinding = OptionCheckBoxBinding.inflate(
                LayoutInflater.from(parent!!.context),
                parent,
                false
            ).apply {
                setViewModel(this@DropdownChoicesAdapter.viewModel)
                // This is evaluated only when a row is inflated, so recycled rows keep the value
                // they were created with.
                setChecked(this@DropdownChoicesAdapter.question.type == QuestionType.ALTERNATIVE_CHOICE)
            }
            DropdownChoiceViewHolder(itemBinding).also {
                it.itemView.tag = it
            }
        } else {
            convertView.tag as DropdownChoiceViewHolder
        }

        val item = items[position]
        viewHolder.binding.apply {
            setOption(item)
            // The holder is the lifecycle owner, so the row's isSelected follows the choice's
            // selected flag.
            viewModel?.observeChoice(item)?.observe(viewHolder) { selected ->
                viewHolder.itemView.isSelected = selected.selected
            }
        }
        return viewHolder.itemView
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val viewHolder = if (convertView == null) {
            val itemBinding = TextBinding.inflate(
                LayoutInflater.from(parent!!.context),
                parent,
                false
            ).apply {
                setViewModel(this@DropdownChoicesAdapter.viewModel)
                // The text is bound only on first inflation, so a recycled header keeps what it
                // showed before.
                setText(this@DropdownChoicesAdapter.question.id)
            }
            HeaderViewHolder(itemBinding).also {
                it.itemView.tag = it
            }
        } else {
            convertView.tag as HeaderViewHolder
        }
        return viewHolder.itemView
    }
}
