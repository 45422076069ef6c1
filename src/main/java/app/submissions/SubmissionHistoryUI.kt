/*
 * Wraps one history entry with its id, numeric type and creation time.
 */
package app.submissions

import submission.model.SubmissionCodeMapper

data class SubmissionHistoryUI(
    val id: String = "",
    val historyType: Int = 1,
    val message: MessageSubmissionHistoryUI = MessageSubmissionHistoryUI(),
    val createdAt: String = ""
) {
    /**
     * Shows historyType as the name SubmissionCodeMapper.codeName gives rather than the raw
     * number.
     */
    override fun toString(): String = "SubmissionHistoryUI(id=$id, historyType=${SubmissionCodeMapper.codeName(historyType)}, message=$message, createdAt=$createdAt)"
}
