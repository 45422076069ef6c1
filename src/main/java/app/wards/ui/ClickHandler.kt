/*
 * Handles one click for whichever list created the listener: kind picks a branch, which casts
 * owner and item to the types that branch expects and calls into them. Kind 0 selects a ward, 1
 * shows a date picker, 2 passes an answer option to its adapter, 3 reveals a message's timestamp
 * and options, 4 opens an attachment preview, and any other value hands a stream assignment to its
 * adapter. A mismatched owner or item type throws ClassCastException at click time.
 */
package app.wards.ui

import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.attachment.ui.AttachmentUI
import app.attachments.MessagesThreadAdapter
import app.attachments.displayTimestamp
import app.stream.StreamAdapter
import app.stream.ui.StreamItem
import com.branelor.rooms.message_thread.ui.models.MessageUI
import com.google.android.material.datepicker.MaterialDatePicker
import attachmentlist.DocumentAdapter
import formdetails.FormQuestionAdapter
import formdetails.MultiSelectAdapter
import kotlinx.coroutines.launch
import survey.question.AnswerOption
import ui.WardUI

/**
 * Click listener shared by several lists; [kind] selects the action,
 * [owner] and [item] carry what that action needs.
 */
class ClickHandler(
    val owner: Any,
    val item: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val adapter = owner as WardAdapter
                val ward = item as WardUI
                adapter.onWardSelected(ward)
                return
            }
            1 -> {
                val datePicker = owner as MaterialDatePicker<*>
                val holder = item as FormQuestionAdapter.DateTimeViewHolder
                // The row's context must be a FragmentActivity to reach its fragment manager.
                datePicker.show((holder.binding.root.context as FragmentActivity).supportFragmentManager, null)
                return
            }
            2 -> {
                val adapter = owner as MultiSelectAdapter
                val option = item as AnswerOption
                adapter.onItemClick(option)
                return
            }
            3 -> {
                val adapter = owner as MessagesThreadAdapter
                val holder = item as MessagesThreadAdapter.MessageViewHolder
                // Recuperar el mensaje para validaciones
                val position = holder.bindingAdapterPosition
                // Returns without acting when currentList is null or yields no message.
                val message = adapter.currentList?.get(position) ?: return

                // Expands only while the timestamp is hidden, status is not 2 and the view model
                // treats the resolution type as unresolved, so a second click does nothing.
                if (holder.binding.timeView.visibility != View.VISIBLE &&
                    message.status != 2 &&
                    adapter.viewModel.isUnresolved(message.flagDetails.resolutionType)
                ) {
                    // Started before the visibility changes so the row's resize animates.
                    TransitionManager.beginDelayedTransition(
                        holder.binding.root as ViewGroup,
                        ChangeBounds()
                    )

                    holder.binding.timeView.visibility = View.VISIBLE

                    // The options button shows for unflagged messages, or flagged ones not yet
                    // resolved.
                    if (!message.isFlagged ||
                        message.flagDetails.resolutionType != "RESOLUTION_TYPE_RESOLVED"
                    ) {
                        holder.binding.optionsButton.visibility = View.VISIBLE
                    }

                    holder.binding.executePendingBindings()

                    // Runs in the view model's scope, so it is cancelled when that view model is
                    // cleared.
                    adapter.viewModel.viewModelScope.launch { displayTimestamp(holder) }
                }

                return
            }
            4 -> {
                val adapter = owner as DocumentAdapter
                val attachment = item as AttachmentUI
                adapter.listener.onAttachmentPreview(attachment)
                return
            }
            else -> {
                // Every kind outside 0 to 4 lands here.
                val adapter = owner as StreamAdapter
                val assignment = item as StreamItem.AssignmentUI2
                adapter.onItemClick(assignment)
            }
        }
    }
}
