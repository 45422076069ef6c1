/*
 * Tests the staff section's list, search and detail sheet in the main activity. openStaff opens
 * the school and its staff section and waits for the seed's two staff members, and every test
 * starts from it. search expands the toolbar's search item before typing, because the search view
 * only exists once the action view is expanded. The tests check a matching search down to the
 * opened detail sheet, and a search with no match showing the empty state. They also check that a
 * later matching search replaces that empty state.
 */
package com.branelor.media.staff.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.staff.StaffListBinding
import backend.MainScreenTest
import com.branelor.media.staff.ui.details.StaffDetailBottomSheet
import com.branelor.southeastky.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StaffCycleTest : MainScreenTest() {

    /** The high school opens on its first section (dining); the user picks its staff section, which lists the seed staff. */
    private fun openStaff(): StaffFragment {
        val organizations = openSchool(12)
        organizations.selectTab(201)
        waitFor { activity.navController.currentDestination?.id == R.id.staffFragment }
        val screen = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
            .childFragmentManager.primaryNavigationFragment as StaffFragment
        // The adapter's list fills asynchronously, so every caller starts from the full list of 2
        // rather than an empty one.
        waitFor { screen.adapter.currentList?.size == 2 }
        return screen
    }

    private fun search(screen: StaffFragment, text: String) {
        (screen.requireBinding() as StaffListBinding).toolbar.menu.performIdentifierAction(R.id.menu_search, 0)
        // The opened search view hands its empty text on first; the typed text follows it
        waitFor { screen.searchItem.isActionViewExpanded }
        // Passing false sets the text without submitting, so only the search view's text-change
        // path runs.
        screen.searchView.setQuery(text, false)
    }

    /**
     * Measuring and laying out in a fixed frame makes the RecyclerView create its row views so
     * that they can be clicked or read; unlike the other files' helpers, no bindings are run here.
     */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun aStaffSearchFindsTheSeedTeacherAndItsRowOpensTheDetails() {
        val screen = openStaff()
        assertEquals(listOf("Alice Moore", "Ben Ortiz"), screen.adapter.currentList!!.map { it.fullName })
        assertEquals(View.VISIBLE, (screen.requireBinding() as StaffListBinding).staffList.visibility)

        search(screen, "Ortiz")
        // The list is filtered asynchronously after the query text changes; 2 staff narrow to 1
        // for "Ortiz".
        waitFor { screen.adapter.currentList?.size == 1 }
        assertEquals("Ben Ortiz", screen.adapter.currentList!!.single().fullName)

        val list = (screen.requireBinding() as StaffListBinding).staffList
        waitFor { rows(list).size == 1 }
        rows(list).single().performClick()
        // The row click navigates to the detail destination, and the sheet is then the last
        // fragment added to the parent manager.
        waitFor { activity.navController.currentDestination?.id == R.id.staffDetailFragment }
        val sheet = screen.parentFragmentManager.fragments.last() as StaffDetailBottomSheet
        // The sheet's member loads after it opens, so it is null at first.
        waitFor { sheet.viewModel.staffMember.value != null }
        assertEquals("Ben Ortiz", sheet.viewModel.staffMember.value!!.fullName)
    }

    @Test
    fun aSearchWithNoMatchShowsTheEmptyState() {
        val screen = openStaff()
        val binding = screen.requireBinding() as StaffListBinding
        assertEquals(View.GONE, binding.emptyStateView.visibility)

        search(screen, "Zebulon")
        // Both halves are awaited together because the adapter can reach 0 before the empty view's
        // visibility is updated.
        waitFor { screen.adapter.itemCount == 0 && binding.emptyStateView.visibility == View.VISIBLE }

        assertEquals(0, screen.adapter.itemCount)
        assertEquals(View.VISIBLE, binding.emptyStateView.visibility)
    }

    @Test
    fun aSearchAfterOneWithNoMatchListsItsMatch() {
        val screen = openStaff()
        val binding = screen.requireBinding() as StaffListBinding
        search(screen, "Zebulon")
        waitFor { screen.adapter.itemCount == 0 && binding.emptyStateView.visibility == View.VISIBLE }

        // The search view is already expanded from the first search, so the new text is set
        // directly instead of going through search again.
        screen.searchView.setQuery("Ortiz", false)
        waitFor { screen.adapter.currentList?.singleOrNull()?.fullName == "Ben Ortiz" }

        assertEquals(View.VISIBLE, binding.staffList.visibility)
        assertEquals(View.GONE, binding.emptyStateView.visibility)
        // The single row's texts are read in view order: first name, last name, then title.
        assertEquals(listOf("Ben", "Ortiz", "Math Teacher"), texts(rows(binding.staffList).single()))
    }
}
