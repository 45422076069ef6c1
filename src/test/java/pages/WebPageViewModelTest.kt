/*
 * Loads the pages of the section picked by select(11, 105) into a WebPageViewModel. A
 * PagesPagingSource's flow is collected into a PagesFlowCollector, which fills the view model's
 * pages, loading flag and the HTML of the first page to show.
 */
package pages

import android.os.Looper
import backend.StandInTest
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pages.adapter.PagesPagingSource
import pages.adapter.PagesRepository
import pages.api.PagesApi

@RunWith(RobolectricTestRunner::class)
class WebPageViewModelTest : StandInTest() {

    @Test
    fun loadsTheSectionsPagesAndShowsTheFirstOne() = runBlocking {
        val organizations = select(11, 105)
        val viewModel = WebPageViewModel(
            PagesRepository(app.appComponent.retrofitProvider.get().create(PagesApi::class.java)), organizations)
        // An active observer is needed for pageToLoad to hold a value.
        viewModel.pageToLoad.observeForever { }

        // collect returns only when the flow completes, so withTimeout bounds the test to 20
        // seconds.
        withTimeout(20_000) { PagesPagingSource(viewModel.repository).flow.collect(PagesFlowCollector(viewModel, null)) }
        // Idling the main looper delivers the LiveData values the collector posted before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("About Us", "Enrollment"), viewModel.pages.value?.map { it.name })
        assertEquals(false, viewModel.isLoading.value)
        assertEquals("<h1>About Southeast District</h1><p>Serving our community since 1911.</p>", viewModel.pageToLoad.value)
    }
}
