package app.submitassignment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.attachment.ui.AttachmentUI
import app.lifecycle.adapter.LifecycleViewHolder
import app.lifecycle.adapter.ViewHolderListAdapter
import app.submit_assignment.databinding.AttachmentItemBinding

class AttachmentListAdapter(
    private val viewModel: SubmitAssignmentViewModel
) : ViewHolderListAdapter<AttachmentUI, AttachmentListAdapter.AttachmentViewHolder>(
    DIFF_CALLBACK
) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        holder as AttachmentViewHolder
        holder.binding.also { binding ->
            binding.item = item
            binding.position = position
            binding.button.setOnClickListener(
                ClickHandler(holder, item, 0)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        return AttachmentViewHolder(
            AttachmentItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        ).apply {
            binding.viewModel = this@AttachmentListAdapter.viewModel
        }
    }

    class AttachmentViewHolder(val binding: AttachmentItemBinding) :
        LifecycleViewHolder(binding)

    companion object {

        private val DIFF_CALLBACK: DiffUtil.ItemCallback<AttachmentUI> =
            AttachmentDiffCallback()
    }

    private class AttachmentDiffCallback : DiffUtil.ItemCallback<AttachmentUI>() {
        override fun areItemsTheSame(oldItem: AttachmentUI, newItem: AttachmentUI): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: AttachmentUI,
            newItem: AttachmentUI
        ): Boolean = oldItem == newItem
    }
}
