package app.submitassignment

import androidx.recyclerview.widget.RecyclerView
import app.submit_assignment.databinding.SubmissionHistoryListItemBinding

class SubmissionHistoryViewHolder(
    val binding: SubmissionHistoryListItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        const val DEFAULT_TYPE = 0
    }

    fun resetAttachments() {
        binding.etlAttachments.toggleExpanded()
        binding.description.resetCharacters()
    }
}
