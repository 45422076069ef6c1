/*
 * Navigation action to the report-message screen that packs the reported message and the optional
 * thread into a Bundle. Each value is stored as Parcelable or Serializable, depending on which
 * interface its class implements, and this is checked by reflection each time arguments is read.
 */
package app.rooms.messagethread

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.rooms.message_thread.ui.models.MessageUI
import com.branelor.rooms.message_thread.ui.models.ThreadUI
import com.branelor.southeastky.R
import java.io.Serializable

data class MessageThreadToReportMessageDirections(
    val item: MessageUI,
    val thread: ThreadUI?,
) : NavDirections {
    override val actionId: Int = R.id.action_messages_thread_fragment_to_reportMessageFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried first, so a class implementing both interfaces is stored as
            // Parcelable. A message class implementing neither makes reading arguments throw.
            if (Parcelable::class.java.isAssignableFrom(MessageUI::class.java)) {
                result.putParcelable("item", this.item as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MessageUI::class.java)) {
                result.putSerializable("item", this.item as Serializable)
            } else {
                throw UnsupportedOperationException(MessageUI::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Unlike item, a thread class implementing neither interface is left out of the Bundle
            // without an error. A null thread is stored under its key as null.
            if (Parcelable::class.java.isAssignableFrom(ThreadUI::class.java)) {
                result.putParcelable("thread", this.thread as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ThreadUI::class.java)) {
                result.putSerializable("thread", this.thread as Serializable?)
            }
            return result
        }

    override fun toString(): String =
        "ActionMessagesThreadFragmentToReportMessageFragment(item=$item, thread=$thread)"
}
