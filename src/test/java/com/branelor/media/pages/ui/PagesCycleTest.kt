/*
 * Drives the pages section end to end under Robolectric: a school is opened through the shared
 * main-screen base and a tab is picked that must navigate to the pages destination. The fragment's
 * tab row and web view are then read. Tabs and page HTML arrive asynchronously, so every check
 * polls with waitFor before asserting. The web view's last loaded HTML, read through its
 * Robolectric shadow, is what proves which page each tab loaded.
 */
package com.branelor.media.pages.ui

import backend.MainScreenTest
import com.branelor.southeastky.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PagesCycleTest : MainScreenTest() {

    @Test
    fun thePagesSectionShowsTheSchoolsPagesAsTabsAndATabLoadsItsPage() {
        val organizations = openSchool(11)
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
