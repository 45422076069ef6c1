package submission.model

/** The status an entry of a submission's history reports, by the API's names; [UNKNOWN] for any other. */
enum class SubmissionHistoryStatus {
    /**
     * The constant names must match the API's strings exactly; renaming one changes what it
     * matches.
     */
    UNKNOWN,
    created,
    submitted,
    resubmitted,
    reviewed,
    published_grade,
    published_assignment,
    done,
    due_date_update
}
