/*
 * Holds the optional chat thread id passed to the messages list screen and rebuilds it from a
 * navigation Bundle, giving null when the key is absent.
 */
package app.conversation

import android.os.Bundle
import androidx.navigation.NavArgs

data class MessagesListFragmentArgs(val chatThreadId: String? = null) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): MessagesListFragmentArgs {
            bundle.classLoader = MessagesListFragmentArgs::class.java.classLoader
            return MessagesListFragmentArgs(
                if (bundle.containsKey("chatThreadId")) bundle.getString("chatThreadId") else null
            )
        }
    }
}
