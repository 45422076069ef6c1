/*
 * Converts between the submit screen's models and the submission and attachment data types. A
 * draft becomes a request that carries only attachment ids. Domain attachments become AttachmentUI
 * rows.
 */
package app.submitassignment

import app.attachment.ui.AttachmentUI
import app.attachment.ui.AttachmentUiMapper
import app.submissions.AssignmentSubmissionUI
import com.branelor.attachments.provider.domain.Attachment
import submission.model.AssignmentSubmission

class SubmissionMapper(private val attachmentsDataMapper: AttachmentUiMapper) {

    val linkMapper = LinkMapper()

    /**
     * The message text becomes content, and the ids keep the order of the draft's attachment list.
     */
    fun toSubmissionRequest(submission: AssignmentSubmissionUI): AssignmentSubmission = with(submission) {
        AssignmentSubmission(
            submissionId = submissionId,
            content = response,
            attachmentsIds = attachments.map { it.id } // extract IDs from AttachmentUI
        )
    }

    /**
     * A null list yields an empty list rather than null.
     */
    fun mapAttachments(list: List<Attachment>?):
            List<AttachmentUI> = list?.map { toAttachmentItem(it) }.orEmpty()

    /**
     * No category is passed, so the row takes whatever default AttachmentUI declares for it.
     */
    fun toAttachmentItem(attachment: Attachment): AttachmentUI =
        AttachmentUI(
            id = attachment.id,
            fileName = attachment.fileName,
            url = attachment.public_url,
            mimeType = attachment.mime_type,
            isFlagged = attachment.isFlagged
        )
}
