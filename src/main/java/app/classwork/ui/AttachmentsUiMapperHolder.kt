/*
 * Wraps the attachment UI mapper so it can be injected as one holder.
 */
package app.classwork.ui

import app.attachment.ui.AttachmentUiMapper

class AttachmentsUiMapperHolder(
    val attachmentsUIDataMapper: AttachmentUiMapper
)
