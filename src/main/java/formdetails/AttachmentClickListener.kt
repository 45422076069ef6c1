package formdetails

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import attachmentmodels.Attachment
import app.attachments.AttachmentsAdapter
import com.google.android.material.timepicker.MaterialTimePicker
import messagethread.MessageAttachmentsAdapter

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
                val attachment = view as Attachment
                val holder = layout as MessageAttachmentsAdapter.AttachmentViewHolder
                if (!attachment.isLoading) {
                    holder.listener.onAttachmentClick(attachment)
                }
            }
            else -> {
                val adapter = view as AttachmentsAdapter
                val attachment = layout as Attachment
                adapter.listener.onAttachmentClick(attachment)
            }
        }
    }
}
