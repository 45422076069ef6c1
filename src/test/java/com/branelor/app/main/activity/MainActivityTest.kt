package com.branelor.app.main.activity

import android.view.View
import android.view.ViewGroup
import app.models.SectionType
import backend.MainScreenTest
import com.branelor.app.live_feed.ui.LiveFeedFragment
import com.branelor.class_section_menu.ClassSectionMenuFragment
import com.branelor.southeastky.R
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.runBlocking
import menu.MenuFragment
import android.widget.TextView
import org.junit.Assert.assertNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : MainScreenTest() {

    private fun launch() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { activity.mainViewModel.organizationState.value?.code == -1 || activity.mainViewModel.organizationState.value?.data == true }
    }

    @Test
    fun choosingASectionNavigatesToItsDestination() {
        signIn()
        launch()
        waitFor { destination() == R.id.staffFragment }
        val organizations = activity.mainViewModel.organizationRepository
        organizations.selectTab(organizations.currentOrganization.value.sections.first { it.type == SectionType.DINING }.id)
        waitFor { destination() == R.id.diningFragment }
        assertEquals(R.id.diningFragment, destination())
    }

    @Test
    fun theSectionsMenuListsTheSchoolsSectionsAndOpensTheChosenOne() {
        signIn()
        launch()
        waitFor { destination() == R.id.diningFragment }
        activity.binding.primaryTab.performClick()
        val menu = { activity.supportFragmentManager.findFragmentByTag("MenuFragment") as MenuFragment? }
        val list = { menu()?.view?.findViewById<ViewGroup>(R.id.rv_sections_menu_fragment) }
        waitFor { (list()?.childCount ?: 0) > 0 }
        val rows = list()!!.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        val names = rows.map { (it as ViewGroup).getChildAt(1) as TextView }.map { it.text.toString() }
        val sections = activity.mainViewModel.organizationRepository.currentOrganization.value.sections
        assertEquals(sections.map { it.name }.take(names.size), names)

        rows[sections.indexOfFirst { it.type == SectionType.STAFF }].performClick()
        waitFor { destination() == R.id.staffFragment && menu() == null }
        assertEquals(R.id.staffFragment, destination())
        assertNull(menu())
    }

    @Test
    fun theLiveFeedSectionOpensItsScreenWithTheSectionsPosts() {
        signIn()
        launch()
        waitFor { destination() == R.id.staffFragment }
        val organizations = activity.mainViewModel.organizationRepository
        organizations.selectOrganization(12)
        organizations.selectTab(205, null, SectionType.LIVE_FEED)
        waitFor { destination() == R.id.liveFeedFragment }

        val screen = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
            .childFragmentManager.fragments.last() as LiveFeedFragment
        waitFor { screen.adapter.currentList?.size == 3 }
        assertEquals(listOf(3101L, 3102L, 3103L), screen.adapter.currentList!!.map { it.id })
    }

    @Test
    fun switchingToClassesShowsTheClassSectionMenuAndLogoutLeadsToSignIn() {
        signIn()
        launch()
        waitFor { destination() == R.id.staffFragment }
        activity.binding.switchView.performClick()
        waitFor { activity.navController.graph.id == R.id.rooms_navigation_graph }
        assertEquals(R.id.rooms_navigation_graph, activity.navController.graph.id)

        activity.binding.primaryTab.performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("ClassSectionMenuFragment")?.view != null }
        val menu = activity.supportFragmentManager.findFragmentByTag("ClassSectionMenuFragment") as ClassSectionMenuFragment
        assertTrue(menu.adapter.itemCount > 0)

        runBlocking { app.appComponent.authRepository().logout() }
        waitFor { destination() == R.id.loginFragment }
        assertEquals(R.id.loginFragment, destination())
    }
}
