package com.branelor.media.pages.ui

import android.os.Looper
import backend.StandInTest
import com.branelor.app.main.activity.MainActivity
import com.branelor.southeastky.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PagesCycleTest : StandInTest() {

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

    @Test
    fun thePagesSectionShowsTheSchoolsPagesAsTabsAndATabLoadsItsPage() {
        signIn()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val organizations = activity.mainViewModel.organizationRepository
        waitFor { organizations.organizations.value.any { it.id == 11L } }
        organizations.selectOrganization(11)
        organizations.selectTab(105)
        waitFor { destination() == R.id.pagesFragment }

        val screen = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
            .childFragmentManager.primaryNavigationFragment as PagesFragment
        val tabs = screen.requireBinding().tabLayout
        waitFor { tabs.tabCount == 2 }
        assertEquals(listOf("About Us", "Enrollment"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        val web = shadowOf(screen.requireBinding().webView)
        waitFor { web.lastLoadDataWithBaseURL?.data?.contains("About Southeast District") == true }
        tabs.getTabAt(1)!!.select()
        waitFor { web.lastLoadDataWithBaseURL?.data?.contains("Registration opens in March.") == true }
        assertTrue(web.lastLoadDataWithBaseURL.data.contains("<h1>Enrollment</h1>"))
    }
}
