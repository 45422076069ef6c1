/*
 * Delays searches while the user types: each text change cancels the pending search and, for
 * queries of three or more characters, schedules a new one 800 ms later on the main thread.
 */
package app.documents.ui

import com.branelor.materials.documents.ui.DocumentsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DocumentsSearchListener(
    val fragment: DocumentsFragment,
) : androidx.appcompat.widget.SearchView.OnQueryTextListener {

    override fun onQueryTextChange(query: String?): Boolean {
        // Cancelling comes before the length check, so shortening the query below three characters
        // drops a search already scheduled. Example: typing "abc" then "abcd" within 800 ms
        // searches only "abcd".
        fragment.textChangeCountDownJob?.let { existingJob ->
            if (existingJob.isActive) {
                existingJob.cancel(null)
            }
        }
        val trimmedQuery = query?.takeIf { it.length >= 3 } ?: run {
            return false
        }
        fragment.textChangeCountDownJob = CoroutineScope(Dispatchers.Main).launch {
            delay(800L)
            fragment.viewModel.search(trimmedQuery)
        }
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        val searchView = fragment.searchView
        searchView.clearFocus()
        // Clearing the text also reaches onQueryTextChange, which cancels any pending search and
        // schedules none.
        searchView.setQuery("", false)
        fragment.searchItem.collapseActionView()
        return true
    }
}
