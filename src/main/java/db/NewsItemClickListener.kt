/*
 * Turns a tap on an article into navigation: it hands the adapter's view model the action that
 * opens that article's details.
 */
package db

import com.branelor.media.news.ui.model.NewsUI

class NewsItemClickListener(val adapter: NewsAdapter) : (NewsUI) -> Unit {
    override fun invoke(article: NewsUI) {
        adapter.newsViewModel.navigate(ActionNewsFragmentToNewsDetailsFragment(article))
    }

}
