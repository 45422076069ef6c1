/*
 * Reads the members screen's navigation arguments from a Bundle. It requires a non-null threadId
 * string and throws IllegalArgumentException when that value is missing or null.
 */
package app.rooms.messagethread

import android.os.Bundle
import androidx.navigation.NavArgs

data class MessagesThreadMembersFragmentArgs(
    val threadId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessagesThreadMembersFragmentArgs {
            // Setting the class loader first lets the bundle unparcel values using this app's
            // classes.
            bundle.setClassLoader(MessagesThreadMembersFragmentArgs::class.java.classLoader)
            val __threadId : String?
            if (bundle.containsKey("threadId")) {
                __threadId = bundle.getString("threadId")
                // A key that is present but holds null fails here, separately from the missing-key
                // case below.
                if (__threadId == null) {
                    throw IllegalArgumentException("Argument \"threadId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
            }
            return MessagesThreadMembersFragmentArgs(__threadId)
        }
    }
}
