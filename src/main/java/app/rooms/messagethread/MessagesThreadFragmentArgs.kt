/*
 * Rebuilds the message thread screen's arguments from a navigation Bundle. Absent keys fall back
 * to the defaults of no thread and reportSuccess false.
 */
package app.rooms.messagethread

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.branelor.rooms.message_thread.ui.models.ThreadUI
import java.io.Serializable

data class MessagesThreadFragmentArgs(
    val thread: ThreadUI? = null,
    val reportSuccess: Boolean = false,
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessagesThreadFragmentArgs {
            val __thread : ThreadUI?
            if (bundle.containsKey("thread")) {
                // This fails before reading if ThreadUI can be neither parcelled nor serialized,
                // since no such value could have been stored.
                if (!Parcelable::class.java.isAssignableFrom(ThreadUI::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ThreadUI::class.java)) {
                    throw UnsupportedOperationException(
                        ThreadUI::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value gives a null thread. A value of another type
                // makes this cast throw ClassCastException.
                __thread = bundle.get("thread") as ThreadUI?
            } else {
                __thread = null
            }
            val __reportSuccess : Boolean
            // The Bundle key is snake case while the property is camel case, so writers must use
            // "report_success" or the flag reads as false.
            if (bundle.containsKey("report_success")) {
                __reportSuccess = bundle.getBoolean("report_success")
            } else {
                __reportSuccess = false
            }
            return MessagesThreadFragmentArgs(__thread, __reportSuccess)
        }
    }
}
