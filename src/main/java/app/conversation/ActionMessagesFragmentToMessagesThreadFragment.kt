/*
 * Packages a ThreadUI as the single "thread" argument of a navigation action. The action leads
 * from the messages list to the thread screen, and the storage type (Parcelable or Serializable)
 * is chosen at runtime.
 */
package app.conversation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.rooms.message_thread.ui.models.ThreadUI
import com.branelor.southeastky.R
import java.io.Serializable

data class ActionMessagesFragmentToMessagesThreadFragment(
    private val thread: ThreadUI
) : NavDirections {

    override val actionId = R.id.action_messagesFragment_to_messagesThreadFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()

            // Parcelable is checked first, so a ThreadUI implementing both is stored as a
            // Parcelable. The Bundle is rebuilt on every read of arguments.
            if (Parcelable::class.java.isAssignableFrom(ThreadUI::class.java)) {
                result.putParcelable("thread", thread as Parcelable)
            } else
                if (Serializable::class.java.isAssignableFrom(ThreadUI::class.java)) {
                    result.putSerializable("thread", thread as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        "${ThreadUI::class.java.name} " +
                            "must implement Parcelable or Serializable or " +
                            "must be an Enum."
                    )
                }

            return result
        }
}
