package app.providers4

import app.attachments.model.CreateAttachmentResponse
import com.branelor.attachments.provider.domain.Attachment

/** The attachment session's store that [SessionProvider] hands to the attachments screen's ViewModel. */
class SessionStore {

    /** The attachment the server created, as the screens keep it. */
    fun toAttachment(response: CreateAttachmentResponse?): Attachment = Attachment(
        id = response?.id.orEmpty(),
        presigned_url = response?.presigned_url.orEmpty(),
        public_url = response?.public_url.orEmpty(),
        fileName = response?.file_name.orEmpty(),
        mime_type = response?.mime_type.orEmpty(),
        alt_text = response?.alt_text.orEmpty(),
        isFlagged = response?.isFlagged ?: false
    )
}
