/*
 * Holds the navigation arguments of the staff detail bottom sheet and rebuilds them from a Bundle.
 * fromBundle reads an optional position, defaulting to 0. It then requires a staffMember entry
 * whose type is Parcelable or Serializable and whose value is not null, and throws otherwise.
 */
package staff

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.branelor.media.staff.ui.model.StaffMemberUI

import java.io.Serializable

data class StaffDetailBottomSheetArgs(
    val staffMember: StaffMemberUI,
    val position: Int = 0
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StaffDetailBottomSheetArgs {
            // Sets the class loader so that unparceling the bundle can resolve this app's classes
            // when the staff member is read.
            bundle.setClassLoader(StaffDetailBottomSheetArgs::class.java.classLoader)
            val __position: Int
            if (bundle.containsKey("position")) {
                __position = bundle.getInt("position")
            } else {
                __position = 0
            }
            if (!bundle.containsKey("staffMember")) {
                throw IllegalArgumentException("Required argument \"staffMember\" is missing and does not have an android:defaultValue")
            }
            // Checks the declared class, not the stored value, so the result is the same for every
            // bundle.
            if (!Parcelable::class.java.isAssignableFrom(StaffMemberUI::class.java) && !Serializable::class.java.isAssignableFrom(
                    StaffMemberUI::class.java
                )
            ) {
                throw UnsupportedOperationException(StaffMemberUI::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The cast to a nullable type lets a stored null reach the elvis branch and throw
            // IllegalArgumentException; a value of another type fails the cast instead.
            val __staffMember: StaffMemberUI = bundle.get("staffMember") as StaffMemberUI?
                ?: throw IllegalArgumentException("Argument \"staffMember\" is marked as non-null but was passed a null value.")
            return StaffDetailBottomSheetArgs(__staffMember, __position)
        }
    }
}
