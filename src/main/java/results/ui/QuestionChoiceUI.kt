/*
 * Carries one answer choice's id and title for the results screen.
 */
package results.ui

data class QuestionChoiceUI(
    @JvmField val id: String,
    @JvmField val title: String
)
