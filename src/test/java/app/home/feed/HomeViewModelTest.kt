/*
 * Drives HomeViewModel from the app's view model factory. loadHome selects a school, observes
 * pagedFeed so it stays active, and sets reloadTrigger. It then idles the main looper until the
 * value is neither null nor loading, or until 20 seconds pass. School 11 gives a feed with cards,
 * and school 12 gives an error with code 404.
 */
package app.home.feed

import android.os.Looper
import app.di3.Resource
import backend.StandInTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest : StandInTest() {

    private fun loadHome(school: Long): Resource<feed.model.FeedPayload> {
        select(school)
        val viewModel = app.appComponent.viewModelProviderFactory().create(HomeViewModel::class.java)
        // Without an observer pagedFeed would stay inactive, and its value would never be filled.
        viewModel.pagedFeed.observeForever { }
        // Set after observing, so the load it starts reaches an active pagedFeed.
        viewModel.reloadTrigger.value = Unit
        val deadline = System.currentTimeMillis() + 20_000
        while ((viewModel.pagedFeed.value == null || viewModel.pagedFeed.value is Resource.ResourceLoading) &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep lets background work progress between idles.
            Thread.sleep(20)
        }
        // On timeout the last value is returned as is; a null there throws, and a loading state
        // fails the asserts.
        return viewModel.pagedFeed.value!!
    }

    @Test
    fun showsTheCardsOfTheSelectedSchool() {
        val state = loadHome(11)

        assertTrue(state is Resource.ResourceSuccess)
        val home = state.data!!
        assertEquals(listOf("Board Meeting"), home.listEvents.map { it.title })
        // A combined item with an empty title is matched by its status, which is how the second
        // entry is named.
        assertEquals(listOf("Winter Concert", "Science fair winners!"), home.listCombined.map { it.title.ifEmpty { it.status } })
        assertEquals(listOf("Pizza"), home.listMenus.map { it.lunch })
    }

    @Test
    fun aSchoolWithoutAHomeFeedGivesTheErrorState() {
        val state = loadHome(12)

        assertTrue(state is Resource.ResourceError)
        assertEquals(404, state.code)
    }
}
