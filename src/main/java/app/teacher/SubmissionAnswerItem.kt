/*
 * One saved answer of a submission, with chosen options held as ids only.
 */
package app.teacher

data class SubmissionAnswerItem(
    val id: String,
    val questionId: String,
    val answerText: String,
    val questionChoiceIds: List<String>,
    val pointsGiven: String,
    val feedback: String
)
