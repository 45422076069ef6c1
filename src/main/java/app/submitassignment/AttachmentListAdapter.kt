/*
 * Shows the draft's attachments as a list of data-binding rows. Each row is inflated once with the
 * shared view model set on its binding. On each bind the row gets its item, its position and a
 * click listener that sends it through ClickHandler case 0 to a delete confirmation. DiffUtil
 * treats rows with the same attachment id as the same row. It then uses full equality to decide
 * whether that row needs redrawing.
 */
package app.submitassignment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.attachment.ui.AttachmentUI
import app.lifecycle.adapter.LifecycleViewHolder
import app.lifecycle.adapter.ViewHolderListAdapter
import app.submit_assignment.databinding.AttachmentItemBinding
import com.branelor.southeastky.R

class AttachmentListAdapter(
    private val viewModel: SubmitAssignmentViewModel
) : ViewHolderListAdapter<AttachmentUI, AttachmentListAdapter.AttachmentViewHolder>(
    DIFF_CALLBACK
) {

    /**
     * Holders are reused for other positions, so a new listener that captures this item is set on
     * every bind.
     */
    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        val item = getItem(position)
        holder as AttachmentViewHolder
        holder.binding.also { binding ->
            binding.setItem(item)
            binding.setPosition(position)
            binding.button.setOnClickListener(
                ClickHandler(holder, item, 0)
            )
        }
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        return AttachmentViewHolder(
            DataBindingUtil.inflate<AttachmentItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.assignment_attachment_list_item, parent, false
            )
        ).apply {
            // Set once at creation rather than on every bind, because every row shares the same
            // view model.
            binding.setViewModel(this@AttachmentListAdapter.viewModel)
        }
    }

    class AttachmentViewHolder(val binding: AttachmentItemBinding) :
        LifecycleViewHolder(binding)

    companion object {

        /**
         * A single stateless callback instance serves every instance of this adapter.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<AttachmentUI> =
            AttachmentDiffCallback()
    }

    private class AttachmentDiffCallback : DiffUtil.ItemCallback<AttachmentUI>() {
        /**
         * Identity uses the id only, so an edited attachment with an unchanged id is updated in
         * place rather than removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: AttachmentUI, newItem: AttachmentUI): Boolean =
            oldItem.id == newItem.id

        /**
         * Uses AttachmentUI's equals, so any field difference it detects triggers a rebind of that
         * row.
         */
        override fun areContentsTheSame(
            oldItem: AttachmentUI,
            newItem: AttachmentUI
        ): Boolean = oldItem == newItem
    }
}
