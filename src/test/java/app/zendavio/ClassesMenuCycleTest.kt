/*
 * Checks the classes menu on the main screen for a signed-in parent with two wards, and the ward
 * picker that switches between them. openTheClassesMenu drives the main activity from sign-in to
 * the open classes menu. pickWard opens the picker from the menu's action button and clicks one of
 * its rows. The tests then compare the menu adapter's class names with the ward repository's
 * selection. A third test checks, on a plain host, that a picker rebuilt by the system is gone
 * rather than restored.
 */
package app.zendavio

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.wards.ui.WardSelectorBottomSheet
import backend.MainScreenTest
import com.branelor.app.main.activity.MainActivity
import com.branelor.southeastky.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClassesMenuCycleTest : MainScreenTest() {

    @After
    fun closeTheBadgeSubscription() {
        // Disconnects the badge repository after each test so that it does not outlive the test's
        // application.
        app.appComponent.badgesNotifier().badgeRepository.disconnect()
    }

    // Lays the list out and runs the rows' bindings, as a frame would.
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .onEach { DataBindingUtil.getBinding<ViewDataBinding>(it)!!.executePendingBindings() }
    }

    private fun classNames(menu: ZendaVioFragment) = menu.adapter.currentList.map { it.className }

    /** Signed in as a parent, switches the main screen to the classes and opens the classes menu from the bottom bar. */
    private fun openTheClassesMenu(): ZendaVioFragment {
        signIn()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Each step waits for the previous navigation to finish: first the start destination, then
        // the switch to the rooms graph, then the menu's view.
        waitFor { activity.navController.currentDestination?.id == R.id.staffFragment }
        switchToClasses()
        waitFor { activity.navController.graph.id == R.id.rooms_navigation_graph }
        activity.binding.secondaryTab.performClick()
        waitFor { (activity.supportFragmentManager.findFragmentByTag("ZendaVioFragment") as? ZendaVioFragment)?.view != null }
        return activity.supportFragmentManager.findFragmentByTag("ZendaVioFragment") as ZendaVioFragment
    }

    private fun pickWard(menu: ZendaVioFragment, index: Int) {
        menu.getBinding().actionButton.performClick()
        // The picker is added to the menu's parent fragment manager under the tag javaClass.
        waitFor { (menu.parentFragmentManager.findFragmentByTag("javaClass") as? WardSelectorBottomSheet)?.view != null }
        val picker = menu.parentFragmentManager.findFragmentByTag("javaClass") as WardSelectorBottomSheet
        rows(picker.binding.recyclerView)[index].performClick()
        // Waits until the picker is being removed or is detached, so the pick has been handed on
        // before the caller checks anything.
        waitFor { picker.isRemoving || !picker.isAdded }
    }

    @Test
    fun theClassesMenuListsTheWardsClassesAndTheWardPickerSwitchesThem() {
        val menu = openTheClassesMenu()
        waitFor { classNames(menu) == listOf("Algebra I", "World History") }
        assertEquals(listOf("Algebra I", "World History"), classNames(menu))

        pickWard(menu, 1)
        // Picking the second ward replaces both classes with that ward's single class.
        waitFor { classNames(menu) == listOf("Grade 3 Reading") }

        assertEquals(listOf("Grade 3 Reading"), classNames(menu))
        assertEquals("urn:branelor:global:sso:user:602", app.appComponent.wardRepositoryProvider.get().selectedWard.value.userId)
        assertEquals("Sam Rivera", menu.zendaVioViewModel.currentWard.value?.displayName)
    }

    @Test
    fun pickingTheWardAlreadyShownKeepsItsClasses() {
        val menu = openTheClassesMenu()
        waitFor { classNames(menu) == listOf("Algebra I", "World History") }

        pickWard(menu, 0)

        // No wait comes before these checks: the list already matched, and picking the ward
        // already shown must leave it unchanged.
        assertEquals(listOf("Algebra I", "World History"), classNames(menu))
        assertEquals("urn:branelor:global:sso:user:601", app.appComponent.wardRepositoryProvider.get().selectedWard.value.userId)
    }

    @Test
    fun theWardPickerRebuiltByTheSystemClosesInsteadOfFailing() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup()
        // The picker is shown with empty wards and a no-op callback, rebuilt by recreate, and must
        // no longer be found under its tag afterwards.
        WardSelectorBottomSheet().apply { wards = emptyList(); selectedWardId = ""; onWardSelected = {} }
            .show(host.get().supportFragmentManager, "javaClass")
        shadowOf(Looper.getMainLooper()).idle()

        host.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(host.get().supportFragmentManager.findFragmentByTag("javaClass"))
    }
}
