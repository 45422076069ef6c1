/*
 * Handles toolbar menu clicks for a NewsFragment, so owner must be a NewsFragment or the cast
 * throws. The filter item opens a FilterDialog with the loaded filters and the selected id as
 * arguments. Selecting a filter or dismissing the dialog calls back into the fragment's view
 * model.
 */
package db

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.branelor.media.news.ui.NewsFragment
import com.branelor.southeastky.R
import app.filters.dialog.FilterDialog
import app.factories.IdentifiedName

class NewsFragmentMenuListener(val owner: Any)
    : Toolbar.OnMenuItemClickListener
{

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val newsFragment = owner as NewsFragment
        if (item.itemId == R.id.news_menu_filter) {
            val selectedFilter = newsFragment
                .newsViewModel.selectedFilter.value
            // -1 tells the dialog that no filter is currently selected.
            val selectedId = selectedFilter?.id ?: -1L
            val fm = newsFragment.parentFragmentManager
            val filterArray = newsFragment
                .newsViewModel
                .filterList
                .value
                ?.map {
                    IdentifiedName(it.id, it.name)
                }
                ?.toTypedArray() ?: emptyArray<IdentifiedName>()

            val filterDialog = FilterDialog()
            filterDialog.onFilterSelected =
                NewsFragmentFilterSelectListener(
                    newsFragment
                )
            // Dismissing the dialog clears the filter through selectFilter(null).
            filterDialog.onDismiss =
                NewsFragmentFilterClearListener(
                    newsFragment
                )
            val bundle = Bundle()
            bundle.putSerializable("filters", filterArray)
            bundle.putLong("selected_filter_id", selectedId)
            filterDialog.arguments = bundle
            filterDialog.show(fm, FilterDialog::class.java.simpleName)
        }

        // Every item counts as handled, including items other than the filter item.
        return true
    }
}
