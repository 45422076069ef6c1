package attachmentlist

import app.attachment.ui.AttachmentUI
import com.branelor.rooms.message_thread.ui.models.MessageUI

/** Receives the taps on the attachments waiting in the message composer. */
interface AttachmentListener {
    /**
     * Only onAttachmentDownload requires an attachment; the other callbacks may receive null.
     */
    fun onMessageAttachmentClicked(message: MessageUI, attachmentUi: AttachmentUI?)
    fun onAttachmentRemoved(attachment: AttachmentUI?)
    fun onAttachmentPreview(attachment: AttachmentUI?)
    fun onAttachmentDownload(attachment: AttachmentUI)
    fun onAttachmentRetry(attachment: AttachmentUI?)
}
