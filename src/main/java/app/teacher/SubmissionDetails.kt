/*
 * A submission's status plus its answers; the defaults give an unspecified status and no answers.
 */
package app.teacher

data class SubmissionDetails(
    val submission: SubmissionInfo = SubmissionInfo(),
    val answers: List<SubmissionAnswerItem> = emptyList()
)
