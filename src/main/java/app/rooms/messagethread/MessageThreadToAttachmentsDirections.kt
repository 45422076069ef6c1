/*
 * Navigation action from the message thread screen to its attachments screen, carrying the thread
 * id as a single string argument.
 */
package app.rooms.messagethread

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.southeastky.R

data class MessageThreadToAttachmentsDirections(
    val threadId: String,
) : NavDirections {
    override val actionId: Int = R.id.action_message_thread_fragment_to_messagesThreadAttachmentsFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The key must match the argument name declared for the destination in the navigation
            // graph, or the id will not be found there.
            result.putString("threadId", this.threadId)
            return result
        }

    override fun toString(): String =
        "ActionMessageThreadFragmentToMessagesThreadAttachmentsFragment(threadId=$threadId)"
}
