/*
 * Holds the thread id navigation argument for the attachments screen and rebuilds it from a
 * Bundle, failing at once when the argument cannot be read.
 */
package app.rooms.messagethread

import android.os.Bundle
import androidx.navigation.NavArgs

data class ThreadAttachmentsArgs(
    val threadId: String
) : NavArgs {

    override fun toString(): String = "MessagesThreadAttachmentsFragmentArgs(threadId=$threadId)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ThreadAttachmentsArgs {
            val __threadId: String?
            if (bundle.containsKey("threadId")) {
                __threadId = bundle.getString("threadId")
                requireNotNull(__threadId) { "Argument \"threadId\" is marked as non-null but was passed a null value." }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
            }
            return ThreadAttachmentsArgs(threadId = __threadId)
        }
    }

}
