package search

import androidx.lifecycle.Observer
import com.branelor.app.main.activity.MainActivity

/** A search text typed while pushed content is pending replaces that content. */
class SearchQueryObserver(val activity: MainActivity, val kind: Int) : Observer<String> {

    override fun onChanged(value: String) {
        // An empty query, such as a cleared field, leaves the search state as it is.
        if (value.isNotEmpty()) {
            activity.mainViewModel.clearSearch()
        }
    }
}
