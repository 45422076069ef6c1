package com.branelor.core_ui.customviews

import android.content.Context
import android.util.AttributeSet
import com.branelor.southeastky.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** Text field of a required value: [setError] marks it (and its TextInputLayout) as missing or clears the mark. */
class RequiredFieldTextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr) {

    fun setError(isError: Boolean) {
        val message = if (isError) context.getString(R.string.field_required_label) else null
        // The layout is looked for two levels up first, then one; when neither is a
        // TextInputLayout, the error is shown on the field itself.
        val layout = parent?.parent as? TextInputLayout ?: parent as? TextInputLayout
        if (layout != null) {
            layout.error = message
        } else {
            error = message
        }
    }
}
