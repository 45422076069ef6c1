/*
 * Swaps toolbar items around the search action view: expanding hides the filter item, and
 * collapsing re-inflates the full staff menu and, if a query was applied, reloads the list
 * filtered by class alone.
 */
package app.factories2

import android.view.MenuItem
import app.binding.staff.StaffListBinding
import com.branelor.media.staff.ui.StaffFragment
import com.branelor.southeastky.R

class StaffSearchExpandListener(
    private val fragment: StaffFragment,
) : MenuItem.OnActionExpandListener {
    override fun onMenuItemActionCollapse(menuItem: MenuItem): Boolean {
        fragment.binding().toolbar.menu.clear()
        (fragment.requireBinding() as StaffListBinding).toolbar.inflateMenu(R.menu.staff_menu)

        if (fragment.query.isNotEmpty()) {
            fragment.viewModel.staffDataSourceFactory.updateFilter(fragment.viewModel.selectedClass.value?.id, null)
        }
        return true
    }

    override fun onMenuItemActionExpand(menuItem: MenuItem): Boolean {
        fragment.binding().toolbar.menu.removeItem(R.id.menu_filter)
        return true
    }
}
