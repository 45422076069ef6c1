package formdetails

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.branelor.attachments.expandable_attachment_list.ExpandableAttachmentList
import com.branelor.rooms.message_thread.ui.models.MessageUI
import com.google.android.material.timepicker.MaterialTimePicker
import feed.FeedAdapter
import feedmodels.FeedItemUI
import messagethread.MessageThreadAdapter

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
                timePicker.show((context as FragmentActivity).supportFragmentManager, null)
            }
            1 -> {
                val adapter = view as MessageThreadAdapter
                val message = layout as MessageUI
                adapter.onMessageClick(message)
            }
            else -> {
                val holder = view as FeedAdapter.PostViewHolder
                val item = layout as FeedItemUI.PostItem
                holder.binding.titleText.expand()
                holder.binding.bodyText.expand()
                if (item.attachments.isNotEmpty()) {
                    val attachments: ExpandableAttachmentList = holder.binding.attachments
                    attachments.expand()
                }
            }
        }
    }
}
