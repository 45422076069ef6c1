/*
 * Builds a NewsViewModel through NewsDetailsPresenterFactory from lambdas that supply the
 * organizations selected by select(11, 101), a NewsPagingFactory over an ArticlesSource on the
 * app's Retrofit, and a NewsMapper. The test then checks the first loaded paged list against the
 * backend's articles.
 */
package db

import android.os.Looper
import app.news.ArticlesApi
import app.news.ArticlesSource
import app.news.NewsMapper
import app.news.paging.NewsPagingFactory
import backend.StandInTest
import mappers.NewsArticlesMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsViewModelTest : StandInTest() {

    @Test
    fun listsTheArticlesOfTheSelectedNewsSection() {
        val organizations = select(11, 101)
        val source = ArticlesSource(
            app.appComponent.retrofitProvider.get().create(ArticlesApi::class.java), NewsArticlesMapper())
        val viewModel = NewsDetailsPresenterFactory(
            { organizations }, { NewsPagingFactory(source, NewsMapper()) }, { NewsMapper() }
        ).get() as NewsViewModel

        // An active observer is needed for the LiveData to start producing its paged list.
        viewModel.pagedList.observeForever { }
        val deadline = System.currentTimeMillis() + 20_000
        // Polls for up to 20 seconds, idling the main looper every 50 ms, until the list is
        // non-empty.
        while (viewModel.pagedList.value.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(
            listOf("Robotics team wins state", "Spring concert tickets"),
            viewModel.pagedList.value!!.map { it!!.title })
        assertEquals("Ms. Reed", viewModel.pagedList.value!![0]!!.author)
    }
}
