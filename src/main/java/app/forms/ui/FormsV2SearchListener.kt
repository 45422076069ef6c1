/*
 * Turns search box input into searches over the forms list by setting the data source's search
 * term and invalidating it.
 */
package app.forms.ui

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.j_2
import app.handlers.hideKeyboard
import com.branelor.media.forms_v2.ui.FormsV2ListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class FormsV2SearchListener(private val fragment: FormsV2ListFragment) : SearchView.OnQueryTextListener {

    override fun onQueryTextChange(newText: String?) : Boolean {
        // The pending job is kept on the fragment so each keystroke cancels the previous wait.
        fragment.textChangeCountDownJob?.let {
            if (it.isActive) it.cancel()
        }

        newText?.let {
            if (it.length >= 3) {
                // Debounce: the search runs only once typing has paused
                fragment.textChangeCountDownJob = CoroutineScope(Dispatchers.Main).launch {
                    // For example, typing "tax" and then "taxi" within 800 ms cancels the "tax"
                    // job, so only "taxi" is searched.
                    delay(800)
                    fragment.viewModel.formsDataSource.search = it
                    fragment.viewModel.formsDataSource.invalidateSource()
                }
            } else if (j_2.n(it.length)) {
                fragment.viewModel.formsDataSource.search = ""
                fragment.viewModel.formsDataSource.invalidateSource()
            }
        }
        // Returning false keeps SearchView's default handling, while submit returns true to mark
        // the event handled.
        return false
    }

    override fun onQueryTextSubmit(query: String?) : Boolean {
        fragment.onSearchSubmit()
        fragment.binding().root.hideKeyboard()
        return true
    }
}
