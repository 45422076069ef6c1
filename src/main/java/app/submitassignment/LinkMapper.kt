package app.submitassignment

import app.attachment.ui.AttachmentUI
import app.attachment.ui.FileType

/** An assignment's link as an attachment row: the link is its id, name and address. */
class LinkMapper {

    /**
     * The URL is the id, so two identical links share one id.
     */
    fun mapLink(url: String): AttachmentUI =
        AttachmentUI(id = url, fileName = url, url = url, mimeType = FileType.LINK.extensions.first())
}
