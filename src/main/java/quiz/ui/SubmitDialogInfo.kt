/*
 * Counts of answered and total questions for the submit dialog.
 */
package quiz.ui

data class SubmitDialogInfo(val answeredQuestionsCount: Int,
                            val totalQuestionCount: Int)
