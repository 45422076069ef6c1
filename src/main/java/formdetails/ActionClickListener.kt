/*
 * Routes a click to one of three behaviours chosen by the integer case given at construction. The
 * two untyped constructor values are cast to whatever that branch needs. Case 0 shows a time
 * picker, and case 1 hands a message to an adapter's click handler. Any other value toggles an
 * assignment card's expandable views. If the objects passed do not match the case, the click fails
 * with a ClassCastException.
 */
package formdetails

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.branelor.attachments.expandable_attachment_list.ExpandableAttachmentList
import com.branelor.rooms.message_thread.ui.models.MessageUI
import com.google.android.material.timepicker.MaterialTimePicker
import app.attachments.MessagesThreadAdapter
import app.stream.StreamAdapter
import app.stream.ui.StreamItem

class ActionClickListener(
    private val view: Any?,
    private val layout: Any?,
    private val case: Int
) : View.OnClickListener {

    override fun onClick(clickedView: View?) {
        when (case) {
            0 -> {
                val timePicker: DialogFragment = view as MaterialTimePicker
                val holder = layout as FormQuestionAdapter.TimeViewHolder
                val context = holder.binding.root.context
                // The holder's context must be a FragmentActivity, because the dialog is shown
                // through its supportFragmentManager.
                timePicker.show((context as FragmentActivity).supportFragmentManager, null)
            }
            1 -> {
                val adapter = view as MessagesThreadAdapter
                val message = layout as MessageUI
                // If no click handler is set, the ?. call does nothing.
                adapter.clickHandler?.invoke(message)
            }
            else -> {
                val holder = view as StreamAdapter.AssignmentViewHolder
                val item = layout as StreamItem.AssignmentUI2
                holder.binding.descriptionView.toggle()
                holder.binding.instructionsView.toggle()
                // The attachment list is toggled only when the item has attachments, while
                // description and instructions always toggle.
                if (item.attachments.isNotEmpty()) {
                    val attachments: ExpandableAttachmentList = holder.binding.attachmentList
                    attachments.toggleExpanded()
                }
            }
        }
    }
}
