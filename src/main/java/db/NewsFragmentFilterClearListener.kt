/*
 * Clears the news filter by passing null, which leaves no filter selected.
 */
package db

import com.branelor.media.news.ui.NewsFragment

class NewsFragmentFilterClearListener(val fragment: NewsFragment) : () -> Unit {
    override fun invoke() {
        fragment.newsViewModel.selectFilter(null)
    }
}
