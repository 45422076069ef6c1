/*
 * Converts a list of domain attachments into UI attachments, keeping the order and producing one
 * result per input item by passing each to the injected AttachmentUiMapper.
 */
package app.stream.ui

import app.attachment.ui.AttachmentUI
import app.attachment.ui.AttachmentUiMapper
import com.branelor.attachments.provider.domain.Attachment

class AttachmentsUIMapper(val attachmentsUIDataMapper : AttachmentUiMapper) {

    fun map(list : List<Attachment>) : List<AttachmentUI> {
        return list.map { attachmentsUIDataMapper.fromAttachment(it) }
    }

}
