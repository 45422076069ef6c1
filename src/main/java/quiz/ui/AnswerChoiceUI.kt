/*
 * Display data for one answer option, tied to its question by questionId.
 */
package quiz.ui

data class AnswerChoiceUI (@JvmField val id: String,
                           @JvmField val questionId: String,
                           @JvmField val title: String,
                           @JvmField val selected: Boolean)
