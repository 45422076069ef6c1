package app.submissions

import app.attachment.ui.AttachmentUi

data class AssignmentSubmissionUI(
    val submissionId: String = "",
    var response: String = "",
    val attachments: List<AttachmentUi> = emptyList()
)
