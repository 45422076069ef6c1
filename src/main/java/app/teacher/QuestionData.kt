/*
 * An assessment question: its type, title, description, position, points, required flag and
 * selectable options.
 */
package app.teacher

data class QuestionData(
    val id: String,
    val questionType: QuestionType,
    val title: String,
    val description: String,
    val position: String,
    val points: String,
    val requiredAnswer: Boolean,
    val choices: List<QuestionOption>
)
