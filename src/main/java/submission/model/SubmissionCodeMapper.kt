package submission.model

/** Reads the `historyType` names of the submission history API as [HistoryType] codes and back. */
object SubmissionCodeMapper {

    private val names = mapOf(
        "system" to HistoryType.SYSTEM,
        "student" to HistoryType.STUDENT,
        "teacher" to HistoryType.TEACHER,
        "overdue_system" to HistoryType.OVERDUE_SYSTEM
    )

    /**
     * Names match case-insensitively, e.g. "Teacher" gives 2; any other name, empty included,
     * gives UNKNOWN.
     */
    fun mapHistoryType(name: String): Int = names[name.lowercase()] ?: HistoryType.UNKNOWN

    fun codeName(code: Int): String = names.entries.firstOrNull { it.value == code }?.key ?: "unknown"
}
