/*
 * Exercises the settings screen inside the real main activity, from a signed-in start through to
 * the server. The first test registers a push token, opens the settings graph and dismisses the
 * first-visit notice, checking that a preference records it. It then picks a language and a
 * notification group, and the group choice must reach the server's stored subscriptions. The
 * second test checks that the bottom button signs out and lands on the login destination. Both
 * picker dialogs are looked up by the same fragment tag, and their lists are forced through layout
 * by rows before any row is clicked.
 */
package com.branelor.media.settings.ui

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.factories.IdentifiedName
import app.handlers.AlertDialogFragment
import app.selection.SelectionDialogFragment
import app.settings2.SettingsBinding
import backend.MainScreenTest
import com.branelor.app.application.fcm.sendSchoolToken
import com.branelor.app.main.activity.MainActivity
import com.branelor.southeastky.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsCycleTest : MainScreenTest() {

    /**
     * A headless RecyclerView creates no child views until it is measured and laid out, so this
     * gives it a fixed 1080x1920 frame first. Running pending bindings makes the data-bound text
     * current before it is read; rows without a data binding are skipped through the null-safe
     * call.
     */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .onEach { DataBindingUtil.getBinding<ViewDataBinding>(it)?.executePendingBindings() }
    }

    @Test
    fun aPushGroupChosenInTheSettingsSubscribesTheDevice() {
        signIn()
        // runBlocking finishes the suspend token send on the test thread before the activity is
        // built, so the send cannot race the screen's startup.
        kotlinx.coroutines.runBlocking { sendSchoolToken("fcm-token-1", app.appComponent.schoolNotificationRepository()) }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The app opens on the default school's first section before the user goes to the settings
        waitFor { activity.navController.currentDestination?.id == R.id.diningFragment }

        // The classes menu's settings button opens the settings graph.
        activity.navController.navigate(R.id.settings_nav_graph)
        waitFor { activity.navController.currentDestination?.id == R.id.settingsFragment }
        // On a first visit the screen's notice about configuring the settings shows over it.
        val screen = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
            .childFragmentManager.primaryNavigationFragment as SettingsFragment
        val binding = screen.requireBinding() as SettingsBinding
        val organizations = activity.mainViewModel.organizationRepository
        // The subtitle is filled asynchronously from the default organization, so the test waits
        // for it rather than asserting straight after navigation.
        waitFor { binding.subtitleView.text.toString() == organizations.defaultOrganization.value.name }
        assertEquals(organizations.defaultOrganization.value.name, binding.subtitleView.text.toString())
        assertEquals(app.getString(R.string.app_version_name, "1.0"), binding.versionView.text.toString())

        // The notice's button marks it seen
        val notice = screen.parentFragmentManager.fragments.last() as AlertDialogFragment
        assertEquals(app.getString(R.string.configure_settings), notice.title)
        assertEquals(app.getString(R.string.update_your_default_school_multi_org, organizations.defaultOrganization.value.name), notice.message)
        // A lambda rather than a value, so that each waitFor poll and the final assert re-read the
        // preference; "configure_settings_seen" defaults to false until the notice's button stores
        // it.
        val seen = { screen.viewModel.sharedPreferencesManager.prefs.getBoolean("configure_settings_seen", false) }
        (notice.requireDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(seen)
        assertTrue(seen())

        // The language chosen shows as the default language
        binding.cardFirst.performClick()
        // The language picker and, later, the group picker are both found under the tag
        // "javaClass", and the view must exist before its list can be read.
        waitFor { screen.parentFragmentManager.findFragmentByTag("javaClass")?.view != null }
        val languages = screen.parentFragmentManager.findFragmentByTag("javaClass")!!.requireView().findViewById<RecyclerView>(R.id.rv_list)
        waitFor { rows(languages).size == 2 }
        rows(languages)[1].performClick()
        // The picker removes itself after a row is clicked, so the tag lookup returning null shows
        // the choice was taken before the title is checked.
        waitFor { screen.parentFragmentManager.findFragmentByTag("javaClass") == null }
        waitFor { binding.titleView.text.toString() == "Español" }
        assertEquals("Español", binding.titleView.text.toString())

        // The card lists the groups once the district's groups are loaded
        waitFor { app.appComponent.notificationsRepositoryProvider.get().notificationGroups.value.size == 3 }
        binding.cardFourth.performClick()
        waitFor { screen.parentFragmentManager.findFragmentByTag("javaClass")?.view != null }
        val dialog = screen.parentFragmentManager.findFragmentByTag("javaClass") as SelectionDialogFragment<*>
        @Suppress("UNCHECKED_CAST")
        val items = dialog.requireArguments().getSerializable("items") as Array<IdentifiedName>
        // Each school's groups follow the school's name.
        assertEquals(listOf("Southeast District Office", "District news", "Athletics", "Southeast High School", "Lunch menus"), items.map { it.name })
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rv_list)
        waitFor { rows(list).size == items.size }
        // The click relies on the laid-out rows having the same order as the items array; the row
        // for "Athletics" is reached through its index in that array.
        rows(list)[items.indexOfFirst { it.name == "Athletics" }].performClick()

        // Yields null unless the server's group_subscriptions object holds exactly one entry,
        // because singleOrNull returns null otherwise, so the wait keeps polling until a single
        // subscription list is stored.
        val subscriptions = { server.data.getAsJsonObject("group_subscriptions")?.entrySet()?.singleOrNull()?.value?.asJsonArray }
        waitFor { subscriptions()?.size() == 1 }
        assertEquals("Athletics", subscriptions()!!.single().asString)
    }

    @Test
    fun theBottomButtonReadsSignOutAndLeadsToSignIn() {
        signIn()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The app opens on its first section before settings is reached by direct navigation, as
        // in the test above.
        waitFor { destination() == R.id.diningFragment }
        activity.navController.navigate(R.id.settings_nav_graph)
        waitFor { destination() == R.id.settingsFragment }
        val screen = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
            .childFragmentManager.primaryNavigationFragment as SettingsFragment
        val button = (screen.requireBinding() as SettingsBinding).actionButton
        assertEquals("Sign out", button.text.toString())

        // The click must end on the login destination; the button's label is read before it to
        // show that the signed-in state offers signing out.
        button.performClick()
        waitFor { destination() == R.id.loginFragment }
        assertEquals(R.id.loginFragment, destination())
    }
}
