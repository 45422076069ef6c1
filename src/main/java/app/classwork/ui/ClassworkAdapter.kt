package app.classwork.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.lifecycle.adapter.LifecycleViewHolder
import app.lifecycle.adapter.ViewHolderAdapter
import app.ui.binding.AssessmentItemBinding
import app.ui.binding.AssignmentItemBinding
import assignments.AssignmentItem
import com.branelor.southeastky.R

class ClassworkAdapter(
    private val viewModel: ClassworkListViewModel
) : ViewHolderAdapter<AssignmentItem, LifecycleViewHolder>(DIFF_CALLBACK) {
    companion object {
        val DIFF_CALLBACK = object: DiffUtil.ItemCallback<AssignmentItem>() {
            override fun areItemsTheSame(
                oldItem: AssignmentItem,
                newItem: AssignmentItem
            ) =  oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: AssignmentItem,
                newItem: AssignmentItem
            ) = oldItem == newItem

        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is AssignmentItem.AssignmentUI -> R.layout.assignment_list_item
            is AssignmentItem.AssessmentUI -> R.layout.assessment_list_item
            else -> {
                R.layout.assignment_list_item
            }
        }
    }

    override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
        getItem(position)?.let { item ->
            when(holder) {
                is AssignmentViewHolder -> {

                    with(item as AssignmentItem.AssignmentUI) {
                        holder.binding.assignment = this@with
                        if (attachments.isNotEmpty())
                            holder.binding.attachments.setAttachments(attachments)

                    }
                }
                is AssessmentViewHolder -> {

                    holder.binding.assessment = item as AssignmentItem.AssessmentUI
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): LifecycleViewHolder {
        return when(viewType) {
            R.layout.assessment_list_item ->  {
                val binding = AssessmentItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                 binding.viewModel = viewModel
                AssessmentViewHolder(binding)
            }
            else -> {
                val binding = AssignmentItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                binding.viewModel = viewModel
                binding.submission = viewModel.authFlow.value
                AssignmentViewHolder(binding)

            }
        }
    }

    class AssignmentViewHolder(
        override val binding: AssignmentItemBinding
    ) : LifecycleViewHolder(binding) {

        companion object {
            const val VIEW_TYPE = 0
        }

        init {
            with(binding) {
                bCollapse.setOnClickListener { updateCollapseState() }
                descriptionView.setOnClickListener { updateCollapseState() }
                attachments.setOnClickListener {
                    updateCollapseState()
                }
            }
        }


        fun updateCollapseState() {
            with(binding) {

                attachments.toggleExpanded()
                descriptionView.toggle()

                // The collapse button only shows while collapsible content is expanded
                bCollapse.visibility = if (descriptionView.collapsible || attachments.collapsible) {
                    if (descriptionView.expanded|| attachments.animated) View.VISIBLE else View.GONE
                } else {
                    View.GONE
                }
            }
        }
    }

    class AssessmentViewHolder(
        override val binding: AssessmentItemBinding
    ) : LifecycleViewHolder(binding) {
    }

}
