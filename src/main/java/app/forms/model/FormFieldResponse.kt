/*
 * Holds one form field as received, keyed in snake_case; every property defaults to null except
 * isRequired, which defaults to false, and items nests FormItemResponse entries.
 */
package app.forms.model

import com.branelor.media.forms.provider.repository.api.models.FormFieldTypes
import serialization.FieldName

data class FormFieldResponse(
    @FieldName("id") val id: Long? = null,
    @FieldName("name") val name: String? = null,
    @FieldName("field_type") val fieldType: FormFieldTypes? = null,
    @FieldName("is_required") val isRequired: Boolean = false,
    @FieldName("label") val label: String? = null,
    @FieldName("description") val description: String? = null,
    @FieldName("items") val items: List<FormItemResponse>? = null
)
