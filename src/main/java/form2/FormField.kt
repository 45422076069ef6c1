/*
 * Wraps a named view and reads its current value as a string. Text views report their text only
 * once it differs from the text captured at construction. Radio groups report the label of the
 * checked button, and any other view yields an empty string.
 */
package form2

import android.widget.RadioGroup
import android.widget.TextView

import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textfield.TextInputEditText

class FormField(
    val fieldName: String,
    private val view: Any?
) {
    private var originalText: String? = null

    init {
        if (view is TextView) {
            originalText = view.text.toString()
        }
    }

    fun getValue(): String {
        return when (view) {
            is TextView -> {
                // unchanged text counts as empty
                if (view.text.toString() != originalText) view.text.toString() else ""
            }

            is TextInputEditText -> {
                view.text.toString()
            }

            is RadioGroup -> {
                val checkedId = view.checkedRadioButtonId
                // When nothing is checked the id is -1, so the lookup finds no view and the value
                // falls back to an empty string.
                view.findViewById<MaterialRadioButton?>(checkedId)?.text?.toString() ?: ""
            }

            else -> ""
        }
    }
}
