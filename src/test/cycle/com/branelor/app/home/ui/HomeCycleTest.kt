package com.branelor.app.home.ui

import android.os.Looper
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

    private fun screen() = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
        .childFragmentManager.fragments.last()

    @Test
    fun theHomeSectionShowsTheSchoolsCardsFromItsDashboard() {
        signIn()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { destination() == R.id.staffFragment }
        activity.mainViewModel.organizationRepository.selectOrganization(11)
        waitFor { destination() == R.id.homeFragment }

        val home = screen() as HomeFragment
        waitFor { home.pagerAdapter != null }

        // Dashboard of the district office: two posts, one event, one menu
        assertEquals(2, home.pagerAdapter!!.itemCount)
        assertEquals(1, home.binding().rvValsaLinEvents.adapter!!.itemCount)
        assertEquals("Lunch", home.homeViewModel.selectedMenu.value!!.name)
        assertEquals(listOf(701L, 702L), home.homeViewModel.recentItems.value!!.map { it.id })
    }
}
