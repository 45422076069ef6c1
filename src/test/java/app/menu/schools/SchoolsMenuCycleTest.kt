/*
 * Runs MainActivity after signing in and works through the schools menu. launch builds the
 * activity and waits until organizationState settles. openSchoolsMenu taps the bottom bar's school
 * tab and waits for the SchoolsMenuFragment view. rows lays out the menu's RecyclerView at a fixed
 * size, so row views exist with their bindings applied. The first test taps the district's row and
 * checks that the current organization and its sections change. The second taps the bell and
 * checks the notification schools list and the remembered tap.
 */
package app.menu.schools

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewModelBinding
import backend.MainScreenTest
import com.branelor.app.main.activity.MainActivity
import com.branelor.southeastky.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SchoolsMenuCycleTest : MainScreenTest() {

    private fun launch() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Either condition ends the wait: a code of -1 or data of true.
        waitFor { activity.mainViewModel.organizationState.value?.code == -1 || activity.mainViewModel.organizationState.value?.data == true }
    }

    private fun rows(list: RecyclerView): List<View> {
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView create its row views.
        // Running the pending bindings puts each row's data in place before it is counted or
        // clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .onEach { DataBindingUtil.getBinding<ViewDataBinding>(it)!!.executePendingBindings() }
    }

    /**
     * The menu's root view is bound as ViewModelBinding, whose recyclerView lists the schools.
     */
    private fun list(menu: SchoolsMenuFragment) = DataBindingUtil.getBinding<ViewModelBinding>(menu.requireView())!!.recyclerView

    /** Opens the schools menu over the content from the bottom bar's school tab. */
    private fun openSchoolsMenu(): SchoolsMenuFragment {
        activity.binding.secondaryTab.performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("SchoolsMenuFragment")?.view != null }
        return activity.supportFragmentManager.findFragmentByTag("SchoolsMenuFragment") as SchoolsMenuFragment
    }

    @Test
    fun choosingAnotherSchoolChangesTheSections() {
        signIn()
        launch()
        // The signed-in user starts on the staff screen, in a school whose sections include Staff
        // and Dining.
        waitFor { activity.navController.currentDestination?.id == R.id.staffFragment }
        val organizations = activity.mainViewModel.organizationRepository
        assertTrue(organizations.currentOrganization.value.sections.map { it.name }.containsAll(listOf("Staff", "Dining")))

        val menu = openSchoolsMenu()
        // Two rows are expected, one per organization.
        waitFor { rows(list(menu)).size == 2 }
        // Rows follow the order of organizations, so the district's row is found by id 11 rather
        // than a fixed position.
        val district = organizations.organizations.value.indexOfFirst { it.id == 11L }
        rows(list(menu))[district].performClick()
        // Leaving the staff destination shows that the switch has taken effect.
        waitFor { activity.navController.currentDestination?.id != R.id.staffFragment }

        assertEquals(11L, organizations.currentOrganization.value.id)
        assertTrue(organizations.currentOrganization.value.sections.map { it.name }.containsAll(listOf("News", "Events", "Documents")))
        // None of the old school's Staff section may remain after the switch.
        assertTrue(organizations.currentOrganization.value.sections.none { it.name == "Staff" })
    }

    @Test
    fun theBellOpensTheChoiceOfSchoolsThatSendNotifications() {
        signIn()
        launch()
        waitFor { activity.navController.currentDestination?.id == R.id.staffFragment }
        val menu = openSchoolsMenu()

        // The bell opens the choice of schools that send notifications; the tap is remembered.
        DataBindingUtil.getBinding<ViewModelBinding>(menu.requireView())!!.imageButton.performClick()
        // SchoolsMenuFragment2 is looked up by its simple class name used as the tag.
        waitFor { activity.supportFragmentManager.findFragmentByTag(SchoolsMenuFragment2::class.simpleName)?.view != null }
        val subscribe = activity.supportFragmentManager.findFragmentByTag(SchoolsMenuFragment2::class.simpleName) as SchoolsMenuFragment2
        waitFor { subscribe.adapter.itemCount == 2 }
        // The tap is stored in the encrypted preferences under this key, with false as the default
        // if absent.
        assertTrue(app.appComponent.encryptedPreferences().prefs.getBoolean("subscribe_to_schools_button_tapped", false))
    }
}
