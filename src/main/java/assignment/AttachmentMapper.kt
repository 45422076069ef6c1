/*
 * Converts a nullable list of attachment transfer objects into domain attachments, replacing each
 * missing string field with an empty string.
 */
package assignment

import androidx.lifecycle.j_2
import app.dto.AttachmentDTO
import com.branelor.attachments.provider.domain.Attachment
import mapper.Mapper

class AttachmentMapper : Mapper<List<AttachmentDTO>?, List<Attachment>>() {
    override fun toAttachments(from: List<AttachmentDTO>?): List<Attachment> {
        // A null input yields an empty list; otherwise each input element gives one attachment, in
        // the same order.
        return from?.map { attachment ->
            Attachment(
                id = attachment.id ?: "",
                public_url = attachment.url ?: "",
                fileName = attachment.fileName ?: "",
                mime_type = attachment.mimeType ?: "",
                alt_text = attachment.altText ?: "",
                isFlagged = j_2.C(attachment.isFlagged)
            )
        }?.toList() ?: listOf()
    }
}
