/*
 * Handles the staff toolbar menu. The search item wires up the SearchView and its expand and query
 * listeners, storing both the item and the view on the fragment for those listeners to use. The
 * filter item opens a single-choice dialog of classes.
 */
package app.factories2

import android.app.SearchManager
import android.content.Context
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import com.branelor.media.staff.ui.StaffFragment
import com.branelor.southeastky.R
import app.selection.SelectionDialogFragment

class StaffMenuItemClickListener(
    private val fragment: StaffFragment,
) : androidx.appcompat.widget.Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_search -> {
                fragment.searchItem = item
                // The listeners created below read fragment.searchItem and fragment.searchView
                // later, so both must be assigned here first.
                fragment.searchView = fragment.searchItem.actionView as SearchView
                fragment.searchView.setSearchableInfo(
                    (fragment.requireActivity().getSystemService(
                        Context.SEARCH_SERVICE
                    ) as SearchManager).getSearchableInfo(fragment.requireActivity().componentName)
                )
                fragment.searchItem.setOnActionExpandListener(
                    StaffSearchExpandListener(
                        fragment
                    )
                )
                fragment.searchView.setOnQueryTextListener(StaffSearchQueryListener(fragment))
            }

            R.id.menu_filter -> {
                SelectionDialogFragment.showSingleSelection(
                    fragment.parentFragmentManager,
                    fragment.resources.getString(R.string.staff_filter_title),
                    fragment.viewModel.getClasses(),
                    fragment.viewModel.selectedClass.value?.id ?: -1L,
                    StaffFilterSelectedAction(fragment)::onSelected,
                    StaffFilterClearAction(fragment)::onClear
                )
            }
        }

        // Reports every click as handled, including ids not matched above.
        return true
    }
}
