/*
 * Renders classwork items in a paged list as either an assignment row or an assessment row.
 * getItemViewType uses the layout resource id as the view type. createLifecycleViewHolder inflates
 * the matching binding and gives it the shared ClassworkListViewModel, and onBindViewHolder then
 * pushes the item into that binding. Assignment rows carry collapsible instructions and
 * attachments, and one handler toggles them together.
 */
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
        /**
         * Rows match by id. They are redrawn only when equals finds a difference, so data-class
         * equality decides what counts as changed.
         */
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
        // Layout ids double as view types, and createLifecycleViewHolder switches on these same
        // values. Any other item kind gets the assignment layout.
        return when (getItem(position)) {
            is AssignmentItem.AssignmentUI2 -> R.layout.assignment_list_item
            is AssignmentItem.AssessmentUI -> R.layout.assessment_list_item
            else -> {
                R.layout.assignment_list_item
            }
        }
    }

    override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
        // A null item leaves the holder as it is.
        getItem(position)?.let { item ->
            when(holder) {
                is AssignmentViewHolder -> {

                    with(item as AssignmentItem.AssignmentUI2) {
                        // this@with is the AssignmentUI2 item. The attachments are set on the
                        // custom list view directly as well as through the binding.
                        holder.binding.setAssignment(this@with)
                        holder.binding.attachmentList.setAttachments(attachments)

                    }
                }
                is AssessmentViewHolder -> {

                    holder.binding.setAssessment(item as AssignmentItem.AssessmentUI)
                }
            }
        }
    }

    override fun createLifecycleViewHolder(parent: ViewGroup, viewType: Int): LifecycleViewHolder {
        return when(viewType) {
            // The view model is set once when the holder is created, not on each bind.
            R.layout.assessment_list_item ->  {
                val binding = AssessmentItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                 binding.setViewModel(viewModel)
                AssessmentViewHolder(binding)
            }
            else -> {
                val binding = AssignmentItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                binding.setViewModel(viewModel)
                // The submission binding receives the authFlow value read at creation time.
                // Recycled holders keep that value, and only holders created later see a newer
                // one.
                binding.setSubmission(viewModel.authFlow.value)
                AssignmentViewHolder(binding)

            }
        }
    }

    class AssignmentViewHolder(
        val binding: AssignmentItemBinding
    ) : LifecycleViewHolder(binding) {

        companion object {
            const val VIEW_TYPE = 0
        }

        init {
            with(binding) {
                // The button, the instructions text and the attachment list all run the same
                // toggle, so a tap on any of them expands or collapses both parts.
                bCollapse.setOnClickListener { updateCollapseState() }
                mtvInstructions.setOnClickListener { updateCollapseState() }
                attachmentList.setOnClickListener {
                    updateCollapseState()
                }
            }
        }


        /**
         * Both views are toggled first, and then visibility is computed from their new state.
         */
        fun updateCollapseState() {
            with(binding) {

                attachmentList.toggleExpanded()
                mtvInstructions.toggle()

                // The collapse button only shows while collapsible content is expanded
                bCollapse.visibility = if (mtvInstructions.collapsible || attachmentList.collapsible) {
                    // For example, if the instructions are collapsible and have just expanded, the
                    // button shows. If the next tap collapses them while the attachment list is
                    // not animated, it hides again.
                    if (mtvInstructions.expanded|| attachmentList.animated) View.VISIBLE else View.GONE
                } else {
                    View.GONE
                }
            }
        }
    }

    class AssessmentViewHolder(
        val binding: AssessmentItemBinding
    ) : LifecycleViewHolder(binding) {
    }

}
