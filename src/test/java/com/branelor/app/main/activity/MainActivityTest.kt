/*
 * Tests MainActivity from launch onward. It covers sign-in through the login form into the main
 * screen, the primary and secondary tab menus, the classes switch, the live feed section, logout,
 * token renewal after the clock moves ahead and the once-only auto-subscribe work. launch() builds
 * the activity through server.launching and waits for the organization state to settle.
 * signInOnTheScreen fills in the login form, then destroys the activity and relaunches it with the
 * intent that sign-in started. Tests that call signIn() directly skip the form and go straight to
 * launch().
 */
package com.branelor.app.main.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.binding.ViewModelBinding
import app.databinding.SignInBindingImpl
import app.menu.schools.SchoolsMenuFragment
import com.branelor.auth.login.ui.LoginFragment
import com.branelor.auth.login.ui.TermsOfUseFragment
import org.robolectric.Shadows.shadowOf
import app.models.SectionType
import backend.MainScreenTest
import com.branelor.app.application.auto_subscribe.AutoSubscribeWorker
import com.branelor.app.application.fcm.sendSchoolToken
import com.branelor.app.live_feed.ui.LiveFeedFragment
import com.branelor.class_section_menu.ClassSectionMenuFragment
import com.branelor.southeastky.R
import kotlinx.coroutines.runBlocking
import menu.MenuFragment
import java.util.concurrent.Executors
import org.junit.Assert.assertNotEquals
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
        controller = server.launching { Robolectric.buildActivity(MainActivity::class.java).setup() }
        // Launch counts as settled when organizationState reports code -1 or data true; either one
        // ends the wait.
        waitFor { activity.mainViewModel.organizationState.value?.code == -1 || activity.mainViewModel.organizationState.value?.data == true }
    }

    /**
     * Returns the tagged fragment only while it has a view, so a menu that was removed or not yet
     * created reads as null. The unchecked cast leaves the type T to the caller.
     */
    private fun <T> shown(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag)?.takeIf { it.view != null } as T?

    private fun rows(list: ViewGroup?) = list?.let { (0 until it.childCount).map(it::getChildAt) }.orEmpty()

    /** Signs in on the sign-in screen, accepts the terms when asked and opens the main screen that sign-in starts. */
    private fun signInOnTheScreen(email: String, password: String) {
        launch()
        val screen = { activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.primaryNavigationFragment }
        waitFor { screen() is LoginFragment }
        val login = (screen() as LoginFragment).binding() as SignInBindingImpl
        login.usernameField.setText(email)
        login.passwordField.setText(password)
        login.loginButton.performClick()
        // Sign-in ends either by starting the next activity or by showing the terms screen first,
        // so the wait accepts both outcomes.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null || screen() is TermsOfUseFragment }
        (screen() as? TermsOfUseFragment)?.binding()?.let { terms ->
            terms.termsWebView.scrollTo(0, 1)
            terms.acceptButton.performClick()
            waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        }
        // nextStartedActivity consumes the recorded intent, which is reused to start a fresh
        // MainActivity once the old one is torn down.
        val intent = shadowOf(activity).nextStartedActivity
        controller.pause().stop().destroy()
        controller = server.launching { Robolectric.buildActivity(MainActivity::class.java, intent).setup() }
    }

    @Test
    fun afterSigningInTheMenusOpenTheChosenSectionAndSchool() {
        signInOnTheScreen("parent@southeast.example", "Parent#2024")
        waitFor { destination() == R.id.diningFragment }
        assertEquals(R.id.diningFragment, destination())
        assertEquals(listOf("Menu", "High School"), listOf(activity.binding.primaryTab.text, activity.binding.secondaryTab.text).map { it.toString() })

        activity.binding.primaryTab.performClick()
        val list = { shown<MenuFragment>("MenuFragment")?.view?.findViewById<ViewGroup>(R.id.rv_sections_menu_fragment) }
        waitFor { rows(list()).isNotEmpty() }
        // Each menu row's second child is read as its title TextView.
        val names = rows(list()).map { ((it as ViewGroup).getChildAt(1) as TextView).text.toString() }
        assertTrue(names.containsAll(listOf("Dining", "Staff", "Notifications")))
        rows(list())[names.indexOf("Staff")].performClick()
        // Both the Staff destination and the closing of the menu fragment are awaited before
        // asserting.
        waitFor { destination() == R.id.staffFragment && shown<MenuFragment>("MenuFragment") == null }
        assertEquals(R.id.staffFragment, destination())

        activity.binding.secondaryTab.performClick()
        val schools = { shown<SchoolsMenuFragment>("SchoolsMenuFragment")?.let { DataBindingUtil.getBinding<ViewModelBinding>(it.requireView())!!.recyclerView } }
        waitFor { rows(schools()).size == 2 }
        // Picks the row in the schools list that has any TextView child with the district office's
        // name, rather than relying on a fixed position.
        rows(schools()).first { row -> (row as ViewGroup).let { (0 until it.childCount).any { i -> (it.getChildAt(i) as? TextView)?.text == "Southeast District Office" } } }.performClick()
        waitFor { destination() == R.id.homeFragment }
        assertEquals(R.id.homeFragment, destination())
        assertEquals("District", activity.binding.secondaryTab.text.toString())
    }

    @Test
    fun aStudentSignsInToTheMainScreenWhoseSwitchLeadsToClassesAndBack() {
        signInOnTheScreen("student@southeast.example", "Student#2024")
        // The switch is awaited separately from the destination, because it may not be shown yet
        // when the dining screen appears.
        waitFor { destination() == R.id.diningFragment && activity.binding.switchView.isShown }
        val switch = activity.binding.switchView
        // A positive width and height check that the switch was laid out, not just marked visible.
        assertTrue(switch.isShown && switch.width > 0 && switch.height > 0)

        switch.performClick()
        // Switching replaces the navigation graph with the rooms graph. The tab text is awaited as
        // well, so the tab labels are read only once they show "Classes".
        waitFor { activity.navController.graph.id == R.id.rooms_navigation_graph && activity.binding.primaryTab.text == "Classes" }
        assertEquals(R.id.streams_fragment, destination())
        assertEquals(listOf("Classes", "Menu"), listOf(activity.binding.primaryTab.text, activity.binding.secondaryTab.text).map { it.toString() })

        // A second click goes back to the dining destination and the original tab labels.
        switch.performClick()
        waitFor { destination() == R.id.diningFragment }
        assertEquals(listOf("Menu", "High School"), listOf(activity.binding.primaryTab.text, activity.binding.secondaryTab.text).map { it.toString() })
    }

    @Test
    fun theLiveFeedSectionOpensItsScreenWithTheSectionsPosts() {
        signIn()
        launch()
        waitFor { destination() == R.id.staffFragment }
        val organizations = activity.mainViewModel.organizationRepository
        // Selecting organization 12 and then section 205 as LIVE_FEED drives navigation from the
        // repository without touching the UI.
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
        switchToClasses()
        waitFor { activity.navController.graph.id == R.id.rooms_navigation_graph }
        assertEquals(R.id.rooms_navigation_graph, activity.navController.graph.id)

        activity.binding.primaryTab.performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("ClassSectionMenuFragment")?.view != null }
        val menu = activity.supportFragmentManager.findFragmentByTag("ClassSectionMenuFragment") as ClassSectionMenuFragment
        assertTrue(menu.adapter.itemCount > 0)

        // Logging out through the repository alone is enough to bring navigation back to the login
        // destination.
        runBlocking { app.appComponent.authRepository().logout() }
        waitFor { destination() == R.id.loginFragment }
        assertEquals(R.id.loginFragment, destination())
    }

    @Test
    fun aTokenPastItsLifetimeIsRenewedSoTheStartStillShowsTheSwitch() {
        signIn("student@southeast.example", "Student#2024")
        val token = app.appComponent.authRepository().accessToken()
        // Setting clockAhead to 7200 before launch puts the saved access token past its lifetime,
        // so the start has to renew it. The token read above is compared against the new one
        // afterwards.
        clockAhead = 7200
        launch()
        // The switch shows until the client's subscriptions answer; it stays when they list classes.
        waitFor { activity.mainViewModel.loadingState.value == true }
        waitFor { activity.binding.switchView.isShown }

        assertTrue(activity.binding.switchView.isShown)
        assertNotEquals(token, app.appComponent.authRepository().accessToken())
    }

    @Test
    fun withoutClassesTheStartSubscribesTheDeviceToTheFirstSchoolsGroupsAndASecondStartDoesNot() {
        val configuration = Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor())
            .setTaskExecutor(Executors.newSingleThreadExecutor()).build()
        // Installs a WorkManager on single-thread executors so that enqueued AutoSubscribeWorker
        // work runs and can be counted by its tag.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
        // Turns mobile_enabled off on the second subscription in the sign-in data, so the client
        // starts without classes.
        server.auth.data.getAsJsonObject("client").getAsJsonArray("subscriptions")[1].asJsonObject.addProperty("mobile_enabled", false)
        val workers = { WorkManager.getInstance(app).getWorkInfosByTag(AutoSubscribeWorker::class.java.name).get().size }
        signIn()
        launch()
        waitFor { workers() == 1 }
        assertEquals(1, workers())
        // The token is sent only after the worker has been enqueued. The test then waits for the
        // preference flag that marks the subscription as done.
        runBlocking { sendSchoolToken("fcm-token-1", app.appComponent.schoolNotificationRepository()) }
        val subscribed = { app.appComponent.encryptedPreferences().prefs.getBoolean("subscribed_to_first_org_push_groups", false) }
        waitFor(subscribed)
        // single() checks that exactly one device received group subscriptions.
        val groups = server.data.getAsJsonObject("group_subscriptions").entrySet().single().value.asJsonArray
        assertEquals(listOf("District news", "Athletics"), groups.map { it.asString })

        controller.pause().stop().destroy()
        // After the activity is destroyed, a second launch runs. The worker count staying at 1
        // shows that this second start enqueued no further work.
        launch()
        assertEquals(1, workers())
    }
}
