/*
 * Acts as one click listener shared by several lists, choosing its action by caseIndex and casting
 * target and item to the types that case expects. Case 0 asks the user to confirm deleting an
 * attachment. Case 1 writes a picked time into a date-time form question. Case 2 passes an answer
 * option to a multi-select callback, and case 3 opens an attachment preview. Any other index
 * toggles the expandable parts of an assignment row. An index paired with the wrong target or item
 * type fails with ClassCastException when clicked.
 */
package app.submitassignment

import android.view.View
import app.attachment.ui.AttachmentUI
import app.stream.StreamAdapter
import app.stream.ui.StreamItem
import com.branelor.attachments.expandable_attachment_list.ExpandableAttachmentList
import survey.question.Question as QuestionUI
import com.branelor.southeastky.R
import com.google.android.material.timepicker.MaterialTimePicker
import attachmentlist.DocumentAdapter
import formdetails.FormQuestionAdapter
import formdetails.MultiSelectAdapter
import survey.question.AnswerOption
import app.handlers.DateFormatter

class ClickHandler(
    private val target: Any,
    private val item: Any,
    val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> (target as AttachmentListAdapter.AttachmentViewHolder)
                .apply {
                    (item as AttachmentUI).let {
                        // The removal is passed to the dialog as its action rather than run here,
                        // holding the holder and item captured at bind time.
                        DateFormatter.showConfirmDialog(
                            view.context,
                            R.string.alert,
                            R.string.confirm_delete_attachment,
                            RemoveAttachmentAction(this, it)
                        )
                    }
                }
            1 -> (target as MaterialTimePicker)
                .let { timePicker ->
                    (item as FormQuestionAdapter.DateTimeViewHolder)
                        .apply {
                            val hour = timePicker.hour
                            val min = timePicker.minute

                            // 12-hour clock, e.g. "9:05 AM"
                            val displayHour = if (hour == 0) 12 else if (hour > 12) hour - 12 else hour
                            // Pads single-digit minutes, so minute 5 becomes "05".
                            val displayMinute = if (min < 10) "0$min" else min.toString()
                            // Hours 12 to 23 are PM, so 12:30 reads "12:30 PM" and 0:30 reads
                            // "12:30 AM".
                            val time = "$displayHour:$displayMinute " + (if (hour >= 12) "PM" else "AM")

                            // Clears any earlier validation error now that a time has been chosen.
                            binding.timeLayout.error = null
                            binding.timeInput.setText(time)

                            (binding.mModel as QuestionUI.DateTimeQuestion).timeValue = time
                        }
                }
            2 -> (target as MultiSelectAdapter).onItemClick.invoke(item as AnswerOption)
            3 -> (target as DocumentAdapter).listener.onAttachmentPreview(
                item as AttachmentUI
            )

            else -> {
                (target as StreamAdapter.AssignmentViewHolder)
                    .apply {
                        this.binding.instructionsView.toggle()
                        this.binding.descriptionView.toggle()
                        // The attachment list is toggled only when there are attachments, so an
                        // empty list stays as it was.
                        if ((item as StreamItem.AssignmentUI2).attachments.isNotEmpty()) {
                            val list: ExpandableAttachmentList = binding.attachmentList
                            list.toggleExpanded()
                        }

                    }
            }
        }
    }
}
