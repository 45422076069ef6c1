/*
 * Opens school 12's live feed section and waits for the view model's filter options. It then
 * selects filter 2052 and checks that the adapter narrows to one post with the expected status.
 */
package com.branelor.app.live_feed.ui

import app.models.SectionType
import backend.MainScreenTest
import com.branelor.southeastky.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Live feed (J09): the school's live feed section, its filters and the feed narrowed to one of them. */
@RunWith(RobolectricTestRunner::class)
class LiveFeedFragmentTest : MainScreenTest() {

    @Test
    fun theSectionsFiltersNarrowTheFeed() {
        openSchool(12).selectTab(205, null, SectionType.LIVE_FEED)
        waitFor { destination() == R.id.liveFeedFragment }
        val screen = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
            .childFragmentManager.fragments.last() as LiveFeedFragment
        // filterOptions stays null until it loads, so the names are read only after it is set.
        waitFor { screen.viewModel.filterOptions.value != null }
        assertEquals(listOf("Sports", "Clubs"), screen.viewModel.filterOptions.value!!.map { it.name })

        screen.viewModel.selectFilter(2052L)
        // Waiting on a size of 1 covers the adapter showing the unfiltered feed first.
        waitFor { screen.adapter.currentList?.size == 1 }

        assertEquals(listOf("Robotics club at the state fair"), screen.adapter.currentList!!.map { it.status })
    }
}
