/*
 * Drives LiveFeedViewModel for school 12's tab 205, selected as a LIVE_FEED section, and waits for
 * pagedList to reach an expected size. The first test gives the view model the tab's section
 * filters, then selects filter 2051 and reloads. It expects two of the three posts and Sports as
 * the selected filter. The second test selects an id no filter has, and expects the whole feed and
 * no selected filter.
 */
package app.listeners

import android.os.Looper
import app.models.SectionType
import backend.StandInTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveFeedViewModelTest : StandInTest() {

    /**
     * Returns quietly on timeout; the assertions that follow report the failure.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun showsTheSectionsPostsAndNarrowsThemToTheChosenFilter() {
        val organizations = select(12).apply { selectTab(205, null, SectionType.LIVE_FEED) }
        val viewModel = app.appComponent.viewModelProviderFactory().create(LiveFeedViewModel::class.java)
        // The options come from the current tab's sectionFilters, so 2051 can be looked up among
        // them.
        viewModel.filterOptions.value = organizations.currentTab.value!!.sectionFilters
        // The empty observer keeps pagedList active, so it loads.
        viewModel.pagedList.observeForever { }
        waitUntil { viewModel.pagedList.value?.size == 3 }
        assertEquals(listOf(3101L, 3102L, 3103L), viewModel.pagedList.value!!.map { it.id })

        viewModel.selectFilter(2051L)
        // The list is reloaded after selecting, and the next wait looks for the narrowed size of
        // 2.
        viewModel.getLiveFeedsList()
        waitUntil { viewModel.pagedList.value?.size == 2 }

        assertEquals("Sports", viewModel.selectedFilterData.value!!.name)
        assertEquals(listOf("Soccer team wins the final", "Basketball practice moved to the gym"),
            viewModel.pagedList.value!!.map { it.status })
    }

    @Test
    fun anUnknownFilterLeavesTheFeedWhole() {
        select(12).selectTab(205, null, SectionType.LIVE_FEED)
        val viewModel = app.appComponent.viewModelProviderFactory().create(LiveFeedViewModel::class.java)
        // No filterOptions are set in this test, so 4242 can match nothing.
        viewModel.pagedList.observeForever { }

        viewModel.selectFilter(4242L)
        viewModel.getLiveFeedsList()
        waitUntil { viewModel.pagedList.value?.size == 3 }

        // With no match, no filter counts as selected and all three posts stay.
        assertEquals(null, viewModel.selectedFilterData.value)
        assertEquals(3, viewModel.pagedList.value!!.size)
    }
}
