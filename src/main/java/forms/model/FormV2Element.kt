/*
 * Holds one form element's settings; only its choices list can be reassigned after construction.
 */
package forms.model

data class FormV2Element(
    val id: String,
    val title: String,
    val position: Int,
    val elementType: String,
    val description: String,
    val isRequired: Boolean,
    val charactersLimit: Int,
    val isDropdown: Boolean,
    val dateTimeType: String?,
    var elementChoices: List<ElementChoice>?
)
