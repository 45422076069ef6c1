/*
 * Binds submission history entries into expandable rows, giving each row a status icon,
 * accessibility text and status label chosen from the entry's history type and status.
 * DIFF_CALLBACK diffs the list, onCreateViewHolder builds rows around an
 * ExpandableAttachmentBinding, and onBindViewHolder fills them. Binding also reads the shared view
 * model's current submission and due date to decide whether the late chip shows, so those values
 * should be present before rows bind. Tapping a row's attachment list or description expands or
 * collapses it through the holder.
 */
package app.submitassignment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.submit_assignment.databinding.ExpandableAttachmentBinding
import app.submissions.SubmissionHistoryUI
import com.branelor.southeastky.R
import submission.model.HistoryType
import submission.model.SubmissionAction
import submission.model.SubmissionHistoryStatus
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The view model is read only at bind time, for the submission's turn-in state and the assignment
 * due date; it is not observed here.
 */
class SubmissionHistoryAdapter(
    val viewModel: SubmissionHistoryViewModel
) : ListAdapter<SubmissionHistoryUI, SubmissionHistoryViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Entries count as the same row when their ids match, so an entry whose fields change
         * keeps its row and is rebound rather than removed and inserted. Any change that makes
         * equals return false triggers that rebind.
         */
        val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<SubmissionHistoryUI>() {
                override fun areItemsTheSame(
                    oldItem: SubmissionHistoryUI,
                    newItem: SubmissionHistoryUI
                ): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: SubmissionHistoryUI,
                    newItem: SubmissionHistoryUI
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SubmissionHistoryViewHolder {
        val layoutInflater =
            LayoutInflater.from(parent.context)
        // Inflated with attachToRoot false because RecyclerView itself attaches the row view to
        // the parent.
        val submissionHistoryBinding =
            ExpandableAttachmentBinding.inflate(
                layoutInflater,
                parent,
                false
            )

        return SubmissionHistoryViewHolder(submissionHistoryBinding)
    }

    override fun onBindViewHolder(
        holder: SubmissionHistoryViewHolder,
        position: Int
    ) {
        val historyUI = getItem(position)
        val vm = viewModel
        // Setting the binding's viewModel hands the entry to the layout's data binding
        // expressions.
        holder.binding.viewModel = historyUI
        // Both click targets run the same holder method, which toggles the attachment list and
        // resets the description text together. The listeners are replaced on every bind.
        holder.binding.attachmentList.setOnClickListener {
            holder.resetAttachments()
        }
        holder.binding.description.setOnClickListener {
            holder.resetAttachments()
        }
        // A submission turned in after the due date shows the late chip
        when (vm.submission.value?.turnedIn) {
            true -> {
                // Both timestamps go through this one pattern, whose 'Z' is a quoted literal
                // rather than a zone field, so both are parsed in the same default time zone and
                // compare on equal terms.
                val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'")
                val dateTurnedIn: Date =
                    formatter.parse(vm.submission.value?.turnedInAt ?: "")
                val dueDate: Date =
                    formatter.parse(vm.assignmentDueDate.value ?: "")
                // Date comparison uses compareTo, so only a turn-in strictly after the due time
                // shows the chip; an equal timestamp does not.
                if (dateTurnedIn > dueDate) {
                    holder.binding.chip.visibility = View.VISIBLE
                }
            }
            else -> {}
        }

        // First pass: choose the icon and accessibility text from the history type, and for system
        // and student entries from the status and action too. A status match with a different
        // action changes nothing in this pass.
        when (historyUI.historyType) {
            HistoryType.SYSTEM -> when (historyUI.message.status) {
                SubmissionHistoryStatus.reviewed -> {
                    val action = historyUI.message.action
                    if (action == SubmissionAction.mark_review_submission_content) {
                        holder.binding.imageView.setImageResource(R.drawable.ic_teal_checkmark)
                        holder.binding.imageView.contentDescription =
                            holder.binding.root.context.getString(R.string.history_status_reviewed)
                    }
                }
                SubmissionHistoryStatus.published_grade -> {
                    val action = historyUI.message.action
                    if (action == SubmissionAction.saved_grade) {
                        holder.binding.imageView.setImageResource(R.drawable.ic_gray_checkmark)
                        holder.binding.imageView.contentDescription =
                            holder.binding.root.context.getString(R.string.history_status_published_grade)
                    }
                }
                SubmissionHistoryStatus.published_assignment -> {
                    val action = historyUI.message.action
                    if (action == SubmissionAction.published) {
                        holder.binding.imageView.setImageResource(R.drawable.ic_teal_checkmark)
                        holder.binding.imageView.contentDescription =
                            holder.binding.root.context.getString(R.string.history_status_published_assignment)
                    }
                }
                SubmissionHistoryStatus.done -> {
                    val action = historyUI.message.action
                    if (action == SubmissionAction.mark_as_done) {
                        holder.binding.imageView.setImageResource(R.drawable.ic_gray_checkmark)
                        holder.binding.imageView.contentDescription =
                            holder.binding.root.context.getString(R.string.history_status_done)
                    }
                }
                else -> {
                    holder.binding.imageView.setImageResource(R.drawable.ic_gray_checkmark)
                    holder.binding.imageView.contentDescription =
                        holder.binding.root.context.getString(R.string.history_status_unknown)
                }
            }
            HistoryType.STUDENT -> when (historyUI.message.status) {
                SubmissionHistoryStatus.UNKNOWN -> {
                    holder.binding.statusText.setText(R.string.history_status_unknown)
                    holder.binding.imageView.contentDescription =
                        holder.binding.root.context.getString(R.string.history_status_unknown)
                }
                // Both submitted and resubmitted set the resubmitted description here; the status
                // pass below then replaces it with the description for the exact status.
                SubmissionHistoryStatus.submitted,
                SubmissionHistoryStatus.resubmitted -> {
                    val action = historyUI.message.action
                    if (action == SubmissionAction.submitted) {
                        holder.binding.imageView.setImageResource(R.drawable.ic_gray_checkmark)
                        holder.binding.imageView.contentDescription =
                            holder.binding.root.context.getString(R.string.history_status_resubmitted)
                    }
                }
                else -> {
                    holder.binding.statusText.setText(R.string.history_status_unknown)
                    holder.binding.imageView.setImageResource(R.drawable.ic_gray_checkmark)
                    holder.binding.imageView.contentDescription =
                        holder.binding.root.context.getString(R.string.history_status_unknown)
                }
            }
            // Teacher and overdue-system entries are judged by action alone; status plays no part
            // in this pass.
            HistoryType.TEACHER, HistoryType.OVERDUE_SYSTEM -> {
                val action = historyUI.message.action
                if (action == SubmissionAction.edited_assignment) {
                    holder.binding.imageView.setImageResource(R.drawable.ic_gray_checkmark)
                    holder.binding.imageView.contentDescription =
                        holder.binding.root.context.getString(R.string.history_status_edited_assignment)
                }
            }
            else -> {
                holder.binding.imageView.setImageResource(R.drawable.ic_gray_checkmark)
                holder.binding.imageView.contentDescription =
                    holder.binding.root.context.getString(R.string.history_status_unknown)
            }
        }

        // Second pass, by status alone, runs after the first; every branch sets the status text
        // and overwrites the accessibility text chosen above, so only the icon from the first pass
        // survives. For example, a SYSTEM entry with status reviewed and action
        // mark_review_submission_content gets the teal check first, then the reviewed text and
        // description here.
        when (historyUI.message.status) {

            SubmissionHistoryStatus.UNKNOWN -> {
                holder.binding.statusText.setText(R.string.history_status_unknown)
                holder.binding.imageView.contentDescription =
                    holder.binding.root.context.getString(R.string.history_status_unknown)
            }
            SubmissionHistoryStatus.created -> {
                holder.binding.statusText.setText(R.string.history_status_created)
                holder.binding.imageView.contentDescription =
                    holder.binding.root.context.getString(R.string.history_status_created)
            }
            SubmissionHistoryStatus.submitted -> {
                holder.binding.statusText.setText(R.string.history_status_submitted)
                holder.binding.imageView.contentDescription =
                    holder.binding.root.context.getString(R.string.history_status_submitted)
            }
            SubmissionHistoryStatus.resubmitted -> {
                holder.binding.statusText.setText(R.string.history_status_resubmitted)
                holder.binding.imageView.contentDescription =
                    holder.binding.root.context.getString(R.string.history_status_resubmitted)
            }
            SubmissionHistoryStatus.reviewed -> {
                holder.binding.statusText.setText(R.string.history_status_reviewed)
                holder.binding.imageView.contentDescription =
                    holder.binding.root.context.getString(R.string.history_status_reviewed)
            }
            SubmissionHistoryStatus.published_grade -> {
                holder.binding.statusText.setText(R.string.history_status_published_grade)
                holder.binding.imageView.contentDescription =
                    holder.binding.root.context.getString(R.string.history_status_published_grade)
            }
            SubmissionHistoryStatus.published_assignment -> {
                holder.binding.statusText.setText(R.string.history_status_published_assignment)
                holder.binding.imageView.contentDescription =
                    holder.binding.root.context.getString(R.string.history_status_published_assignment)
            }
            SubmissionHistoryStatus.done -> {
                holder.binding.statusText.setText(R.string.history_status_done)
                holder.binding.imageView.contentDescription =
                    holder.binding.root.context.getString(R.string.history_status_done)
            }
            // A due date update is labelled with the published assignment text and description.
            SubmissionHistoryStatus.due_date_update -> {
                holder.binding.statusText.setText(R.string.history_status_published_assignment)
                holder.binding.imageView.contentDescription =
                    holder.binding.root.context.getString(R.string.history_status_published_assignment)
            }
            else -> {
                holder.binding.statusText.setText(R.string.history_status_unknown)
                holder.binding.imageView.contentDescription =
                    holder.binding.root.context.getString(R.string.history_status_unknown)
            }
        }
    }
}
