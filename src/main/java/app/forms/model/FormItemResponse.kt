/*
 * Holds one item of a form field: an optional id and name.
 */
package app.forms.model

import serialization.FieldName

data class FormItemResponse(
    @FieldName("id") val id: Long? = null,
    @FieldName("name") val name: String? = null
)
