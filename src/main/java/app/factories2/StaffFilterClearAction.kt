/*
 * Clears the staff class filter by passing null to selectClass.
 */
package app.factories2

import com.branelor.media.staff.ui.StaffFragment

class StaffFilterClearAction(
    private val fragment: StaffFragment
) {
    fun onClear() {
        fragment.viewModel.selectClass(null)
    }
}
