/*
 * Wraps a submission's status, which defaults to SUBMISSION_STATUS_UNSPECIFIED.
 */
package app.teacher

data class SubmissionInfo(
    val status: SubmissionStatus = SubmissionStatus.SUBMISSION_STATUS_UNSPECIFIED
)
