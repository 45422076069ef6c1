/*
 * Opens organization 11's tab 104 from the signed-in main activity and checks that the athletics
 * screen shows its items. It also checks that the tab id reached the server's request path, and
 * that the create button and the bottom bar's search action open their destinations.
 * openAthletics() waits for the staff destination before changing the selection, then waits for
 * the athletics destination. It returns the top child fragment of the nav host, and the cast fails
 * if that fragment is any other screen.
 */
package com.branelor.media.athletics.ui

import android.view.View
import app.athletics.AthleticsAdapter
import backend.MainScreenTest
import com.branelor.app.main.activity.MainActivity
import com.branelor.southeastky.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AthleticsCycleTest : MainScreenTest() {

    private fun openAthletics(): AthleticsFragment {
        signIn()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { destination() == R.id.staffFragment }
        val organizations = activity.mainViewModel.organizationRepository
        organizations.selectOrganization(11)
        organizations.selectTab(104)
        waitFor { destination() == R.id.athleticsFragment }
        return activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
            .childFragmentManager.fragments.last() as AthleticsFragment
    }

    @Test
    fun theSectionListsItsScoresAndSchedules() {
        val athletics = openAthletics()
        // Rows are read only after all three items reach the adapter.
        waitFor { athletics.adapter.itemCount == 3 }

        val list = athletics.binding().rvAthletics
        // An exact 1080x1920 measure and layout make the RecyclerView create and bind its visible
        // rows without a frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Data binding applies values on a later frame; executing pending bindings puts the titles
        // and scores into the views now.
        val rows = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) as AthleticsAdapter.AthleticsViewHolder }
            .onEach { it.binding.executePendingBindings() }
        assertEquals(listOf("Varsity Basketball: Southeast vs. Central", "Wrestling invitational", "Girls Soccer: Southeast at North"),
            rows.map { it.binding.titleText.text.toString() })
        assertEquals("Southeast 58 - 51 Central", rows[0].binding.scoreText.text.toString())
        // The request carried the section the user chose
        val paths = (0 until server.requestCount).map { server.takeRequest().path.orEmpty() }
        assertEquals(true, paths.any { it.contains("/s/104/scores_schedules.json") })
    }

    @Test
    fun theCreateButtonAndTheBottomBarOpenTheirScreens() {
        val athletics = openAthletics()

        athletics.binding().fab.performClick()
        waitFor { destination() == R.id.athleticsAdminFragment }
        assertEquals(R.id.athleticsAdminFragment, destination())

        // Popping returns to athletics, which may now be a new fragment instance, so the screen is
        // looked up again before its bottom bar is used.
        activity.navController.popBackStack()
        waitFor { destination() == R.id.athleticsFragment }
        val again = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
            .childFragmentManager.fragments.last() as AthleticsFragment
        again.binding().bottomAppBar.menu.performIdentifierAction(R.id.action_search, 0)
        waitFor { destination() == R.id.athleticsSearchFragment }
        assertEquals(R.id.athleticsSearchFragment, destination())
    }
}
