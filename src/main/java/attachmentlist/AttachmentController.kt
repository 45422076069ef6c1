package attachmentlist

import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout

/**
 * The composer's send icon: shown while there is text or an attachment to send; a tap hands the
 * text on and clears the field.
 */
class AttachmentController(
    val inputLayout: TextInputLayout,
    val documentsList: RecyclerView,
    val imagesList: RecyclerView,
    val onSend: (String) -> Unit
) {
    init {
        // onSend gets a String copy taken before the field is cleared, so clearing does not empty
        // what was sent.
        inputLayout.setEndIconOnClickListener {
            onSend(inputLayout.editText?.text?.toString().orEmpty())
            inputLayout.editText?.text?.clear()
        }
        // Only text changes are watched; after an attachment list changes, call refresh to update
        // the icon.
        inputLayout.editText?.doAfterTextChanged { refresh() }
        refresh()
    }

    fun refresh() {
        // Whitespace-only text counts as no text.
        val hasText = !inputLayout.editText?.text.isNullOrBlank()
        val attachments = (documentsList.adapter?.itemCount ?: 0) + (imagesList.adapter?.itemCount ?: 0)
        inputLayout.isEndIconVisible = hasText || attachments > 0
    }
}
