package com.branelor.app.home.ui

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.StandInTest
import com.branelor.app.main.activity.MainActivity
import com.branelor.southeastky.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeCycleTest : StandInTest() {

    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun destination() = activity.navController.currentDestination?.id

    private fun card(list: RecyclerView, position: Int): View {
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun theDashboardsCardsLeadToTheirSections() {
        signIn()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val organizations = activity.mainViewModel.organizationRepository
        waitFor { organizations.organizations.value.any { it.id == 11L } }
        organizations.selectOrganization(11)
        waitFor { destination() == R.id.homeFragment }

        val home = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
            .childFragmentManager.fragments.last() as HomeFragment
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
        assertEquals(102L, organizations.currentTab.value!!.id)
    }
}
