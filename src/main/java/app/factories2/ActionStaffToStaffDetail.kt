/*
 * Wraps a staff member and its list position as the navigation action to the staff detail screen,
 * packing both into a new Bundle on each read of arguments; equality and hashing use both values
 * so identical actions compare equal.
 */
package app.factories2

import android.os.Bundle
import android.os.Parcelable
import com.branelor.media.staff.ui.model.StaffMemberUI
import com.branelor.southeastky.R
import androidx.navigation.NavDirections
import java.io.Serializable

class ActionStaffToStaffDetail(val staffMember: StaffMemberUI, val position: Int) : NavDirections {
    override val actionId: Int = R.id.action_staffFragment_to_staffDetailFragment
    override val arguments: Bundle
        get() {
            return Bundle().apply {
                putInt("position", position)
                // Parcelable is checked first, so a type implementing both is stored as
                // Parcelable; one implementing neither throws when arguments is read, not at
                // construction.
                if (Parcelable::class.java.isAssignableFrom(StaffMemberUI::class.java)) putParcelable("staffMember", staffMember as Parcelable)
                else if (Serializable::class.java.isAssignableFrom(StaffMemberUI::class.java)) putSerializable("staffMember", staffMember as Serializable)
                else throw UnsupportedOperationException("${StaffMemberUI::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionStaffToStaffDetail) return false
        if (staffMember != other.staffMember) return false
        if (position != other.position) return false
        return true
    }

    override fun hashCode(): Int {
        var result = staffMember.hashCode()
        // Usual 31-multiplier combine, e.g. a member hash of 7 and position 2 give 31 * 7 + 2 =
        // 219.
        result = 31 * result + position
        return result
    }

    override fun toString(): String {
        return "ActionStaffFragmentToStaffDetailFragment(staffMember=$staffMember, position=$position)"
    }
}
