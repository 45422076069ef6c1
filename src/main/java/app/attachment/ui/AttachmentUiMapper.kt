/*
 * Builds AttachmentUI values from domain attachments and from bare link strings. On both paths
 * fileSize and createdAt stay empty.
 */
package app.attachment.ui

import com.branelor.attachments.provider.domain.Attachment

class AttachmentUiMapper {
    fun fromAttachment(attachment: Attachment): AttachmentUI {
        return AttachmentUI(
            id = attachment.id,
            fileName = attachment.fileName,
            url = attachment.public_url,
            mimeType = attachment.mime_type,
            isFlagged = attachment.isFlagged
        )
    }

    /**
     * The mimeType "link" maps back to FileType.LINK, so the result's category is LINK.
     */
    fun fromLink(link: String): AttachmentUI {
        return AttachmentUI(
            id = link,
            fileName = link,
            url = link,
            mimeType = FileType.LINK.name.lowercase()
        )
    }
}
