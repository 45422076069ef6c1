/*
 * Navigation directions for the submitAssignment action, storing the assignment id under
 * "assignmentId" in a fresh bundle on each read of arguments.
 */
package app.submitassignment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.southeastky.R

data class SubmitAssignmentAction(val assignmentId: String) : NavDirections {
  override val actionId: Int = R.id.submitAssignment
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("assignmentId", this.assignmentId)
      return result
    }

  override fun toString(): String = "SubmitAssignment(assignmentId=" + assignmentId + ")"
}
