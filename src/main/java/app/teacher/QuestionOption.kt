/*
 * A question's selectable option, carrying its question id and a correctness flag.
 */
package app.teacher

data class QuestionOption(
    val id: String,
    val title: String,
    val questionId: String,
    val correctAnswer: Boolean
)
