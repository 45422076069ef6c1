/*
 * Applies the class picked in the filter dialog as the staff list's selected class.
 */
package app.factories2

import com.branelor.media.staff.ui.StaffFragment
import app.factories.IdentifiedName

class StaffFilterSelectedAction(
    private val fragment: StaffFragment
) {
    fun onSelected(selected: IdentifiedName) {
        fragment.viewModel.selectClass(selected)
    }
}
