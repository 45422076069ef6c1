/*
 * Groups a submission's id with its history entries; both default to empty.
 */
package submission.model

data class SubmissionHistories(
    val submissionId: String = "",
    val submissionHistories: List<SubmissionHistory> = emptyList()
)
