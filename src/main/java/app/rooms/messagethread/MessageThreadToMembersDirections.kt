/*
 * Navigation action from the message thread screen to its members screen, carrying the thread id
 * as a single string argument.
 */
package app.rooms.messagethread

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.southeastky.R

data class MessageThreadToMembersDirections(
    val threadId: String,
) : NavDirections {
    override val actionId: Int =
        R.id.action_messages_thread_fragment_to_messages_thread_members_fragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The key must match the argument name declared for the destination in the navigation
            // graph, or the id will not be found there.
            result.putString("threadId", this.threadId)
            return result
        }

    override fun toString(): String =
        "ActionMessagesThreadFragmentToMessagesThreadMembersFragment(threadId=$threadId)"
}
