/*
 * Signs in, hosts the rooms navigation graph in a plain activity and navigates to the classwork
 * list, then reads row titles straight from the RecyclerView's data-binding rows. The first tab
 * lists three assignments under the class header, and the second tab lists two items. Tapping
 * Submit on the first assignment navigates to the submission screen with its id as the
 * assignmentId argument.
 */
package com.branelor.classwork.ui

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AssessmentItemBinding
import app.ui.binding.AssignmentItemBinding
import app.ui.binding.TabbedListBinding
import backend.StandInTest
import com.branelor.southeastky.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClassworkListFragmentTest : StandInTest() {

    /**
     * Polls for up to 20 s, idling the main looper every 20 ms. It returns even if the condition
     * never holds.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    // Lays the list out and runs the rows' bindings, as a frame would.
    private fun rows(list: RecyclerView): List<ViewDataBinding> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Each child's binding is fetched and flushed so its text reflects the bound item. Only
        // rows created within the 1920 px height are included.
        return (0 until list.childCount).map { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it))!! }
            .onEach { it.executePendingBindings() }
    }

    /**
     * Rows are either assignment or assessment bindings; any other type makes the cast throw.
     */
    private fun titles(list: RecyclerView) = rows(list).map {
        if (it is AssignmentItemBinding) it.mtvTitle.text.toString() else (it as AssessmentItemBinding).mtvTitle.text.toString()
    }

    @Test
    fun eachTabListsItsClassworkAndAnAssignmentLeadsOn() {
        signIn()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val host = NavHostFragment.create(R.navigation.rooms_navigation_graph)
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        host.navController.navigate(R.id.classwork_list_nav_graph)
        shadowOf(Looper.getMainLooper()).idle()
        // After navigating, the classwork list is read as the host's primary navigation fragment.
        val fragment = host.childFragmentManager.primaryNavigationFragment as ClassworkListFragment
        val screen = DataBindingUtil.getBinding<TabbedListBinding>(fragment.requireView())!!

        val assigned = listOf("Graphing linear equations", "Fractions check-in", "Reading: chapter 3")
        // Titles are recomputed on each poll, laying the list out again, until the list's data has
        // arrived.
        waitUntil { titles(screen.listView) == assigned }
        assertEquals(assigned, titles(screen.listView))
        assertEquals("Algebra I", screen.mtvHeader.text.toString())

        // Tab 1 swaps the list to its two items. Tab 0 later brings back the three assignments
        // before the button is tapped.
        screen.tabLayout.getTabAt(1)!!.select()
        waitUntil { titles(screen.listView).size == 2 }
        assertEquals(listOf("Slope worksheet", "Linear equations practice"), titles(screen.listView))

        // An assignment not turned in yet leads to its submission screen
        screen.tabLayout.getTabAt(0)!!.select()
        waitUntil { titles(screen.listView) == assigned }
        (rows(screen.listView)[0] as AssignmentItemBinding).bSubmit.performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.submitAssignmentFragment }
        assertEquals(R.id.submitAssignmentFragment, host.navController.currentDestination?.id)
        // The assignment id travels as the assignmentId argument of the current back stack entry.
        assertEquals("as-1", host.navController.currentBackStackEntry?.arguments?.getString("assignmentId"))
    }
}
