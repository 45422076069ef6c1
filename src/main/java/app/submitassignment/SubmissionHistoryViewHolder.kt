/*
 * Holds one history row's binding and lets a tap expand or collapse its attachment list while
 * resetting its description text.
 */
package app.submitassignment

import androidx.recyclerview.widget.RecyclerView
import app.submit_assignment.databinding.ExpandableAttachmentBinding

class SubmissionHistoryViewHolder(
    val binding: ExpandableAttachmentBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        const val DEFAULT_TYPE = 0
    }

    fun resetAttachments() {
        binding.attachmentList.toggleExpanded()
        binding.description.resetCharacters()
    }
}
