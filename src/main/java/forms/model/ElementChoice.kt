/*
 * Immutable value for one selectable choice, linked to a question by numeric id.
 */
package forms.model

data class ElementChoice(
    val questionId: Int,
    val id: String,
    val title: String
)
