package app.teacher

/** State of a student's assessment submission. */
enum class SubmissionStatus {
    /**
     * UNSPECIFIED is what SubmissionInfo holds when no status is given.
     */
    SUBMISSION_STATUS_UNSPECIFIED,
    SUBMISSION_STATUS_CREATED,
    SUBMISSION_STATUS_STARTED,
    SUBMISSION_STATUS_TURNED_IN,
    SUBMISSION_STATUS_GRADED,
    SUBMISSION_STATUS_PUBLISHED
}
