/*
 * Turns a non-null link into an attachment item and adds it to the fragment's view model. The URL
 * serves as id, file name and url alike. The mime type is the LINK enum name in lowercase.
 */
package app.submitassignment

import app.attachment.ui.AttachmentUI
import app.attachment.ui.FileType
import com.branelor.app.submit_assignment.SubmitAssignmentFragment
import app.attachments3.LinkAttachment

class LinkAttachmentHandler(
    val fragment: SubmitAssignmentFragment
) : ((LinkAttachment?) -> Unit) {

    override fun invoke(linkAttachment: LinkAttachment?) {
        linkAttachment?.let { link ->
            val url = link.url
            val id = url
            val fileName = url
            val mimeType = FileType.LINK.name.lowercase()

            fragment.viewModel.addMessage(
                AttachmentUI(
                    id = id,
                    fileName = fileName,
                    mimeType = mimeType,
                    url = url
                )
            )
        }
    }
}
