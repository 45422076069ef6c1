/*
 * Holds one history entry's message: action, attachments, author, content, feedback and status.
 * The no-argument constructor gives a published action, empty values and UNKNOWN status.
 */
package submission.model

import com.branelor.attachments.provider.domain.Attachment

data class MessageSubmissionHistory(
    val action: SubmissionAction,
    val attachments: List<Attachment>,
    val author: String,
    val content: String,
    val feedback: String,
    val status: SubmissionHistoryStatus
) {
    constructor() : this (
        SubmissionAction.published,
        emptyList(),
        "",
        "",
        "",
        SubmissionHistoryStatus.UNKNOWN
    )
}
