package app.listeners

import app.attachment.ui.AttachmentUI
import com.branelor.rooms.message_thread.ui.models.MessageUI

/** Receives the options tap on an attachment of a message in the thread. */
interface AttachmentListener {
    fun onMessageOptionsClick(message: MessageUI, attachment: AttachmentUI)
}
