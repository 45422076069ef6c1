/*
 * One question's outcome: the answer and choices given, points, feedback, reviewer and whether
 * grading was automatic.
 */
package app.teacher

data class QuestionResultItem(
    val question: QuestionData,
    val answerText: String,
    val selectedChoices: List<QuestionOption>,
    val pointsGiven: String,
    val feedback: String,
    val reviewedBy: Teacher,
    val autoGraded: Boolean
)
