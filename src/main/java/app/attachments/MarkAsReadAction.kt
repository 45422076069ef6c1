package app.attachments

import app.attachment.ui.AttachmentUi

class MarkAsReadAction(
    private val item: AttachmentUi,
    private val callback: AttachmentsAdapter.AttachmentViewHolder
) : () -> Unit {

    override fun invoke() {
        if (!item.flagged) {
            callback.listener.markAsRead(item)
        }
    }
}
