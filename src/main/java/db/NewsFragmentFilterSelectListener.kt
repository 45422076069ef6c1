/*
 * Applies the filter with the given id through the fragment's news view model.
 */
package db

import com.branelor.media.news.ui.NewsFragment

class NewsFragmentFilterSelectListener(val fragment: NewsFragment) : (Long) -> Unit {
    override fun invoke(id: Long) {
        fragment.newsViewModel.selectFilter(id)
    }
}
