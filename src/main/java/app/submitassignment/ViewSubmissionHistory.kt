/*
 * Describes the navigation action to the submission history screen and packs its two arguments
 * into a Bundle under the keys that SubmissionHistoryFragmentArgs.fromBundle reads.
 */
package app.submitassignment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.app.submit_assignment.SubmissionUI
import com.branelor.southeastky.R
import java.io.Serializable

public data class ViewSubmissionHistory(
    public val submission: SubmissionUI,
    public val assignmentDueDate: String
) : NavDirections {
    public override val actionId: Int = R.id.viewSubmissionHistory

    /**
     * A new Bundle is built on each read; Parcelable is tried before Serializable, and a type that
     * is neither throws instead of navigating.
     */
    public override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(SubmissionUI::class.java)) {
                result.putParcelable("submission", this.submission)
            } else if (Serializable::class.java.isAssignableFrom(SubmissionUI::class.java)) {
                result.putSerializable("submission", this.submission as Serializable)
            } else {
                throw UnsupportedOperationException(SubmissionUI::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("assignmentDueDate", this.assignmentDueDate)
            return result
        }
}
