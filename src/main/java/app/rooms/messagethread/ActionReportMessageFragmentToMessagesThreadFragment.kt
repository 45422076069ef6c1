/*
 * Describes the navigation action from the report-message screen back to the message thread. A
 * navigation controller reads actionId and arguments from it, and the arguments carry an optional
 * thread and a report-success flag.
 */
package app.rooms.messagethread

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.rooms.message_thread.ui.models.ThreadUI
import com.branelor.southeastky.R
import java.io.Serializable

data class ActionReportMessageFragmentToMessagesThreadFragment(
    val thread: ThreadUI? = null,
    val reportSuccess: Boolean = false
) : NavDirections {
    override val actionId: Int = R.id.action_report_message_fragment_to_messagesThreadFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on the ThreadUI class, not on the value, so a null thread is still
            // written under "thread". If ThreadUI implemented neither interface, the key would be
            // left out.
            if (Parcelable::class.java.isAssignableFrom(ThreadUI::class.java)) {
                result.putParcelable("thread", this.thread as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ThreadUI::class.java)) {
                result.putSerializable("thread", this.thread as Serializable?)
            }
            result.putBoolean("report_success", this.reportSuccess)
            return result
        }
}
