/*
 * Feeds the composer's pending document attachments into a RecyclerView through ListAdapter,
 * diffing with the shared MessageAttachmentsAdapter callback. Each row is inflated from
 * document_attachment_list_item. Binding sets the row's attachment and routes its taps back to the
 * AttachmentListener.
 */
package attachmentlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.attachment.ui.AttachmentUI
import app.attachments2.MessageAttachmentsAdapter
import app.binding3.AttachmentActionsBinding
import com.branelor.southeastky.R

/** The documents waiting in the message composer: a tap previews one, its button removes it. */
class DocumentAdapter(val listener: AttachmentListener) :
    ListAdapter<AttachmentUI, DocumentAdapter.ViewHolder>(MessageAttachmentsAdapter.DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.document_attachment_list_item, parent, false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem reads from the list last passed to submitList.
        val item = getItem(position)
        holder.binding.setAttachment(item)
        // Both listeners capture the item bound here, so a rebind after a list change replaces
        // them with the new item.
        holder.binding.layout.setOnClickListener { listener.onAttachmentPreview(item) }
        holder.binding.button.setOnClickListener { listener.onAttachmentRemoved(item) }
    }

    class ViewHolder(val binding: AttachmentActionsBinding) : RecyclerView.ViewHolder(binding.root)
}
