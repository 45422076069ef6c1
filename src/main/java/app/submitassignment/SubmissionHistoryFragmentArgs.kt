/*
 * Rebuilds the submission history screen's two arguments from a navigation Bundle, reading the
 * keys that ViewSubmissionHistory writes. Each argument must be present and non-null, or
 * fromBundle throws before any object is built.
 */
package app.submitassignment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.branelor.app.submit_assignment.SubmissionUI
import java.io.Serializable

public data class SubmissionHistoryFragmentArgs(
    public val submission: SubmissionUI,
    public val assignmentDueDate: String
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): SubmissionHistoryFragmentArgs {
            // The class loader is set first so the stored SubmissionUI can be restored from the
            // bundle.
            bundle.classLoader = SubmissionHistoryFragmentArgs::class.java.classLoader
            val __submission : SubmissionUI?
            if (bundle.containsKey("submission")) {
                // Unless SubmissionUI is Parcelable or Serializable it cannot have been stored, so
                // the read is refused with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(SubmissionUI::class.java) ||
					Serializable::class.java.isAssignableFrom(SubmissionUI::class.java)) {
                    __submission = bundle.get("submission") as SubmissionUI?
                    if (__submission == null) {
                        throw IllegalArgumentException("Argument \"submission\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(SubmissionUI::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"submission\" is missing and does not have an android:defaultValue")
            }
            // The due date is kept as the raw string; nothing here checks its format.
            val __assignmentDueDate : String?
            if (bundle.containsKey("assignmentDueDate")) {
                __assignmentDueDate = bundle.getString("assignmentDueDate")
                if (__assignmentDueDate == null) {
                    throw IllegalArgumentException("Argument \"assignmentDueDate\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"assignmentDueDate\" is missing and does not have an android:defaultValue")
            }
            return SubmissionHistoryFragmentArgs(__submission, __assignmentDueDate)
        }
    }
}
