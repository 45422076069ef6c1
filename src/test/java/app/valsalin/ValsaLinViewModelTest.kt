/*
 * Checks that ValsaLinViewModel pages one combined feed of news and live-feed items for school 12.
 * The first page holds 20 items, with a NewsUI at position 0 and a LiveFeed at position 2. Loading
 * past the end brings the total to 25, with base ids 901 to 925 in order.
 */
package app.valsalin

import android.os.Looper
import app.feed.BaseFeedItem
import app.livefeed.LiveFeed
import backend.StandInTest
import com.branelor.media.news.ui.model.NewsUI
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ValsaLinViewModelTest : StandInTest() {

    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun loadsTheCombinedFeedAPageAtATime() {
        select(12)
        val viewModel = app.appComponent.viewModelProviderFactory().create(ValsaLinViewModel::class.java)
        viewModel.pagedList.observeForever { }

        waitUntil { viewModel.pagedList.value?.size == 20 }
        val first = viewModel.pagedList.value!!
        assertEquals(20, first.size)
        assertEquals("Article 1", (first[0] as NewsUI).title)
        assertEquals("Photo post 3", (first[2] as LiveFeed).status)

        // Touching the last index asks for the next page; the total of 25 means that page adds 5
        // items.
        first.loadAround(first.size - 1)
        waitUntil { viewModel.pagedList.value!!.size == 25 }

        val all: List<BaseFeedItem> = viewModel.pagedList.value!!.toList()
        assertEquals((901L..925L).toList(), all.map { it.baseId })
    }
}
