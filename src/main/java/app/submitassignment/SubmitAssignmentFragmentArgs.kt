/*
 * Reads the submit-assignment screen's arguments back from a bundle. fromBundle first sets the
 * bundle's class loader, then requires the "assignmentId" key holding a non-null string. A missing
 * key, or a key mapped to null, throws IllegalArgumentException instead of building the arguments.
 */
package app.submitassignment

import android.os.Bundle
import androidx.navigation.NavArgs

data class SubmitAssignmentFragmentArgs(
  val assignmentId: String
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SubmitAssignmentFragmentArgs {
      bundle.classLoader = SubmitAssignmentFragmentArgs::class.java.classLoader
      val __assignmentId : String?
      if (bundle.containsKey("assignmentId")) {
        __assignmentId = bundle.getString("assignmentId")
        if (__assignmentId == null) {
          throw IllegalArgumentException("Argument \"assignmentId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"assignmentId\" is missing and does not have an android:defaultValue")
      }
      return SubmitAssignmentFragmentArgs(__assignmentId)
    }
  }
}
