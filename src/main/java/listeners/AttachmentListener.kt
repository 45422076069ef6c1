package listeners

import app.attachment.ui.AttachmentUI
import com.branelor.rooms.message_thread.ui.models.MessageUI

/** Receives the taps on the thread's attachments list: open, preview, save and reload. */
interface AttachmentListener {
    /**
     * Every callback but onAttachmentClick may be handed a null attachment, so implementations
     * must check for it.
     */
    fun onAttachmentSelected(attachment: AttachmentUI?)
    fun onAttachmentClick(attachment: AttachmentUI)
    fun onAttachmentDeleted(attachment: AttachmentUI?)
    fun onMessageAttachmentClick(message: MessageUI, attachment: AttachmentUI?)
    fun onAttachmentPreview(attachment: AttachmentUI?)
    fun loadAttachments()
}
