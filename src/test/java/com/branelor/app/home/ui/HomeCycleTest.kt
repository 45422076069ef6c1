/*
 * Opens school 11 on the main screen and checks the values its home dashboard exposes: recent
 * items, the event list and the selected menu. It then checks that the first feed card opens the
 * article dialog. After going back, it checks that the first event card opens the events
 * destination with tab 102 current. card() waits until a position is bound before returning its
 * view.
 */
package com.branelor.app.home.ui

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.MainScreenTest
import com.branelor.southeastky.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeCycleTest : MainScreenTest() {

    private fun card(list: RecyclerView, position: Int): View {
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun theDashboardsCardsLeadToTheirSections() {
        val organizations = openSchool(11)
        waitFor { destination() == R.id.homeFragment }

        val home = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
            .childFragmentManager.fragments.last() as HomeFragment
        // A non-null pagerAdapter is taken as the point where the dashboard is ready to assert on.
        waitFor { home.pagerAdapter != null }
        // The district office's dashboard: an article and a live-feed post, one event and the "see all" card, a menu
        assertEquals(listOf(701L, 702L), home.homeViewModel.recentItems.value!!.map { it.id })
        assertEquals(2, home.binding().rvValsaLinEvents.adapter!!.itemCount)
        assertEquals("Lunch", home.homeViewModel.selectedMenu.value!!.name)

        // The article card opens the article over the dashboard
        card(home.binding().feedList, 0).performClick()
        waitFor { destination() == R.id.newsDetailsFragment }
        assertEquals(R.id.newsDetailsFragment, destination())
        (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.last() as DialogFragment)
            .requireDialog().onBackPressed()
        waitFor { destination() == R.id.homeFragment }

        // The event card opens the school's events section
        card(home.binding().rvValsaLinEvents, 0).performClick()
        waitFor { destination() == R.id.eventsFragment }
        assertEquals(R.id.eventsFragment, destination())
        // The result of openSchool is kept so that the current tab can still be checked after
        // navigation has moved on.
        assertEquals(102L, organizations.currentTab.value!!.id)
    }
}
