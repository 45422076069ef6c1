package submission.model

data class SubmissionHistory(
    val id: String,
    val historyType: SubmissionHistoryType,
    val message: MessageSubmissionHistory,
    val createdAt: String
)
