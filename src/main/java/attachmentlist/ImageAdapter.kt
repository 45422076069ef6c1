/*
 * Feeds the composer's pending images into a RecyclerView through ListAdapter, diffing with
 * MessageAttachmentsAdapter's callback. Each row is inflated from image_attachment_list_item.
 */
package attachmentlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.attachment.ui.AttachmentUI
import app.attachments2.AttachmentActionClickListener
import app.attachments2.MessageAttachmentsAdapter
import app.binding3.AttachmentBaseBinding
import com.branelor.southeastky.R

/** The images waiting in the message composer: a tap previews one, its close button removes it. */
class ImageAdapter(@JvmField val listener: AttachmentListener) :
    ListAdapter<AttachmentUI, ImageAdapter.ViewHolder>(MessageAttachmentsAdapter.DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.image_attachment_list_item, parent, false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem reads from the list last passed to submitList.
        val item = getItem(position)
        holder.binding.setAttachment(item)
        // A tap on the icon previews exactly the item bound here; rebinding replaces this
        // listener.
        holder.binding.iconView.setOnClickListener { listener.onAttachmentPreview(item) }
        // A container click goes through AttachmentActionClickListener, built from this adapter,
        // the item and kind 1, rather than straight to the listener.
        holder.binding.container.setOnClickListener(AttachmentActionClickListener(this, item, 1))
    }

    class ViewHolder(val binding: AttachmentBaseBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
