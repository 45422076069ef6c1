package submission.model

/** Who or what wrote an entry of a submission's history. */
object HistoryType {
    /**
     * Returned by SubmissionCodeMapper for any name it does not map.
     */
    const val UNKNOWN = -1
    const val SYSTEM = 0
    const val STUDENT = 1
    const val TEACHER = 2
    const val OVERDUE_SYSTEM = 3
}
