/*
 * Reads the assignment id passed to the view-assignment screen back out of a navigation Bundle,
 * using the same assignmentId key that ViewAssignment writes.
 */
package app.submitassignment

import android.os.Bundle
import androidx.navigation.NavArgs

data class ViewAssignmentFragmentArgs(val assignmentId: String) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewAssignmentFragmentArgs {
            // Sets the class loader before any read, so values are unparceled with this app's
            // classes.
            bundle.classLoader = ViewAssignmentFragmentArgs::class.java.classLoader
            // A missing key and a key holding null both throw IllegalArgumentException, because
            // the id has no default.
            return if (bundle.containsKey("assignmentId")) {
                ViewAssignmentFragmentArgs(
                    bundle.getString("assignmentId")
                        ?: throw IllegalArgumentException("Argument \"assignmentId\" is marked as non-null but was passed a null value.")
                )
            } else {
                throw IllegalArgumentException("Required argument \"assignmentId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
