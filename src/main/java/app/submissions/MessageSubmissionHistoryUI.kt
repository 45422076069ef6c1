/*
 * Holds one submission-history entry for display: action, attachments, author, content, feedback
 * and status, defaulting to published and UNKNOWN.
 */
package app.submissions

import app.attachment.ui.AttachmentUI
import submission.model.SubmissionAction
import submission.model.SubmissionHistoryStatus

data class MessageSubmissionHistoryUI(
    val action: SubmissionAction = SubmissionAction.published,
    val attachments: List<AttachmentUI> = emptyList(),
    val author: String = "",
    val content: String = "",
    val feedback: String = "",
    val status: SubmissionHistoryStatus = SubmissionHistoryStatus.UNKNOWN
)
