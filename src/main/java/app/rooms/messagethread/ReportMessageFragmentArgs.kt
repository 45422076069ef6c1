/*
 * Reads the report screen's navigation arguments from a Bundle: a required MessageUI under "item"
 * and an optional ThreadUI under "thread". Each value is fetched with the untyped Bundle.get and
 * cast, after a check that its class is Parcelable or Serializable. A missing or null item throws
 * IllegalArgumentException, while a missing thread yields null.
 */
package app.rooms.messagethread

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.branelor.rooms.message_thread.ui.models.MessageUI
import com.branelor.rooms.message_thread.ui.models.ThreadUI
import java.io.Serializable

data class ReportMessageFragmentArgs(
    val item: MessageUI,
    val thread: ThreadUI? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportMessageFragmentArgs {
            bundle.setClassLoader(ReportMessageFragmentArgs::class.java.classLoader)
            val __item : MessageUI?
            if (bundle.containsKey("item")) {
                // The check tests the class, not the stored value. It either passes on every call
                // or throws UnsupportedOperationException on every call.
                if (Parcelable::class.java.isAssignableFrom(MessageUI::class.java) ||
                    Serializable::class.java.isAssignableFrom(MessageUI::class.java)) {
                    __item = bundle.get("item") as MessageUI?
                } else {
                    throw UnsupportedOperationException(MessageUI::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__item == null) {
                    throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
            }
            val __thread : ThreadUI?
            if (bundle.containsKey("thread")) {
                if (Parcelable::class.java.isAssignableFrom(ThreadUI::class.java) ||
                    Serializable::class.java.isAssignableFrom(ThreadUI::class.java)) {
                    // Unlike item, a thread key that is present but holds null is accepted and
                    // stays null.
                    __thread = bundle.get("thread") as ThreadUI?
                } else {
                    throw UnsupportedOperationException(ThreadUI::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing thread matches the constructor default of null.
                __thread = null
            }
            return ReportMessageFragmentArgs(__item, __thread)
        }
    }
}
