/*
 * Holds one history entry: id, numeric type, message and creation time as text.
 */
package submission.model

data class SubmissionHistory(
    val id: String,
    val historyType: Int,
    val message: MessageSubmissionHistory,
    val createdAt: String
)
