/*
 * Holds one submission's id, editable response text and attachments for display.
 */
package app.submissions

import app.attachment.ui.AttachmentUI

data class AssignmentSubmissionUI(
    val submissionId: String = "",
    var response: String = "",
    val attachments: List<AttachmentUI> = emptyList()
)
