package app.submissions

import app.attachment.ui.AttachmentUI
import submission.model.SubmissionAction
import submission.model.SubmissionStatus

data class MessageSubmissionHistoryUI(
    val action: SubmissionAction = SubmissionAction.published,
    val attachments: List<AttachmentUI> = emptyList(),
    val author: String = "",
    val content: String = "",
    val feedback: String = "",
    val status: SubmissionStatus = SubmissionStatus.ASSIGNMENT_SUBMISSION_STATUS_UNSPECIFIED
)
