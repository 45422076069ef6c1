/*
 * Holds a submission's id, text content and its attachment ids.
 */
package submission.model

data class AssignmentSubmission(
    val submissionId: String,
    val content: String,
    val attachmentsIds: List<String>,
)
