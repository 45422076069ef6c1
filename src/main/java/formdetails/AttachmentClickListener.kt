/*
 * Dispatches a click by the integer case given at construction, casting its two untyped values to
 * the types that branch expects. Case 0 shows a time picker from a date-time question holder. Case
 * 1 passes an attachment to the holder's listener. Any other case passes an attachment straight to
 * the adapter's listener.
 */
package formdetails

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.attachment.ui.AttachmentUI
import app.attachments.AttachmentsAdapter
import com.google.android.material.timepicker.MaterialTimePicker

class AttachmentClickListener(
    private val view: Any?,
    private val layout: Any?,
    private val case: Int
) : View.OnClickListener {

    override fun onClick(clickedView: View?) {
        when (case) {
            0 -> {
                val timePicker: DialogFragment = view as MaterialTimePicker
                val holder = layout as FormQuestionAdapter.DateTimeViewHolder
                val context = holder.binding.root.context
                timePicker.show((context as FragmentActivity).supportFragmentManager, null)
            }
            1 -> {
                val attachment = view as AttachmentUI
                val holder = layout as AttachmentsAdapter.AttachmentViewHolder
                // A flagged attachment ignores the click entirely.
                if (!attachment.flagged) {
                    holder.listener.onAttachmentClick(attachment)
                }
            }
            else -> {
                val adapter = view as AttachmentsAdapter
                val attachment = layout as AttachmentUI
                adapter.listener.onAttachmentClick(attachment)
            }
        }
    }
}
