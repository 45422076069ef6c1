/*
 * Shows downloadable attachments in a RecyclerView, with one DownloadAttachmentBinding row and
 * progress button per AttachmentUI. A full bind sets the attachment, resets the button, and wires
 * the row click and the button's loading click. A partial bind with integer payloads changes only
 * the button state. markDownloadFailed finds a row by url and sends it payload 2 through
 * progressPayload, so a failure updates one row without rebinding it.
 */
package app.attachments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.attachment.ui.AttachmentUI
import app.binding3.DownloadAttachmentBinding
import app.lifecycle.adapter.LifecycleViewHolder
import app.lifecycle.adapter.ViewHolderAdapter
import listeners.AttachmentListener

class AttachmentsAdapter(val listener: AttachmentListener) :
    ViewHolderAdapter<AttachmentUI, LifecycleViewHolder>(DIFF_CALLBACK) {

    /**
     * A call without payloads rebinds the row in full. The cast holds because
     * createLifecycleViewHolder only creates AttachmentViewHolder.
     */
    override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
        bindItem(holder as AttachmentViewHolder, position)
    }

    override fun onBindViewHolder(
        holder: LifecycleViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val vh = holder as AttachmentViewHolder
        // An empty payload list means RecyclerView wants a full bind, so the whole row is rebuilt.
        if (payloads.isEmpty()) {
            bindItem(vh, position)
        } else {
            // Each payload is applied in turn, and values other than 1 and 2 are ignored.
            payloads.forEach {
                when (it) {
                    // download finished
                    1 -> {
                        vh.binding.progressButton.setSuccess(true)
                    }

                    // download failed
                    2 -> {
                        vh.binding.progressButton.resetState()
                    }
                }
            }
        }
    }

    override fun createLifecycleViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LifecycleViewHolder {
        return AttachmentViewHolder(
            DownloadAttachmentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), listener
        )
    }

    fun markDownloadFailed(url: String) {
        currentList?.run {
            // The first item whose url equals the given one gets payload 2, which onBindViewHolder
            // turns into a button reset.
            progressPayload(2)(indexOfFirst { sticker ->
                sticker.url == url
            })
        }
    }

    private fun bindItem(
        holder: AttachmentViewHolder,
        position: Int
    ) {
        getItem(position)?.let {
            holder.binding.setAttachment(it)
            // The button is reset on every full bind so a recycled row does not keep the success
            // or loading state of its previous attachment.
            holder.binding.progressButton.resetState()
            holder.binding.root.setOnClickListener { _ ->
                holder.listener.onAttachmentPreview(it)
            }

            holder.binding.progressButton
                .initLoadingClick = MarkAsReadAction(it, (holder))
        }
    }

    /**
     * Returns a function that takes an adapter position and requests a partial rebind with the
     * given payload. For example, progressPayload(2)(3) calls notifyItemChanged(3, 2).
     */
    private fun progressPayload(progress: Int): (Int) -> Unit = {
        notifyItemChanged(it, progress)
    }

    internal class AttachmentViewHolder(
        val binding: DownloadAttachmentBinding,
        val listener: AttachmentListener
    ) :
        LifecycleViewHolder(binding)

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AttachmentUI>() {
            override fun areItemsTheSame(
                oldItem: AttachmentUI,
                newItem: AttachmentUI,
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: AttachmentUI,
                newItem: AttachmentUI,
            ): Boolean = oldItem.id == newItem.id
        }
    }
}
