/*
 * Wraps one attachment as a no-argument function that reports it to the holder's listener as a
 * click, unless it is flagged.
 */
package app.attachments

import app.attachment.ui.AttachmentUI

internal class MarkAsReadAction(
    private val item: AttachmentUI,
    private val callback: AttachmentsAdapter.AttachmentViewHolder
) : () -> Unit {

    override fun invoke() {
        if (!item.flagged) {
            callback.listener.onAttachmentClick(item)
        }
    }
}
