package form

import com.branelor.media.forms.provider.repository.api.models.FormFieldTypes

/** A field of a legacy form: its type decides the input the forms screen builds for it. */
data class FormField(
    @JvmField val id: Long = 0L,
    @JvmField val name: String = "",
    @JvmField val fieldType: FormFieldTypes = FormFieldTypes.INPUT_FIELD,
    @JvmField val label: String = "",
    @JvmField val description: String = "",
    @JvmField val items: List<FormItem> = emptyList()
)
