/*
 * Debounces search typing: each change cancels the pending job, and after 800 ms the new job
 * stores the text as fragment.query and refilters the staff list by the selected class and that
 * text.
 */
package app.factories2

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.j_2
import com.branelor.media.staff.ui.StaffFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StaffSearchQueryListener(
    private val fragment: StaffFragment,
) : SearchView.OnQueryTextListener {

    override fun onQueryTextChange(newText: String?): Boolean {
        fragment.searchJob?.cancel(null)

        newText?.let { text ->
            (text.takeIf { it.length == 0 || it.length >= 2 }?.takeIf { j_2.r(it, fragment.query) }?.takeIf { fragment.searchItem.isActionViewExpanded() })?.let { completeText ->
                fragment.searchJob = CoroutineScope(Dispatchers.Main).launch {
                    // Debounce typing before applying the search
                    delay(800)
                    fragment.query = completeText
                    fragment.viewModel.apply {
                        if (completeText.length >= 2) {
                            staffDataSourceFactory.updateFilter(selectedClass.value?.id, completeText)
                        } else if (completeText.length == 0) {
                            staffDataSourceFactory.updateFilter(selectedClass.value?.id, null)
                        }
                    }
                }

            }
        }
        return false
    }

    override fun onQueryTextSubmit(newText: String?): Boolean {
        fragment.searchView.clearFocus()
        return true
    }
}
