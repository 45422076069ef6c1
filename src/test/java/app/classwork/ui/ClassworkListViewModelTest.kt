/*
 * Checks that ClassworkListViewModel lists the classwork of each status tab after sign-in. listed
 * waits for the paged list to reach a given size and returns the titles of both item kinds,
 * assignments and assessments.
 */
package app.classwork.ui

import android.os.Looper
import assignments.AssignmentItem
import backend.StandInTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClassworkListViewModelTest : StandInTest() {

    /**
     * Each call adds another empty observer, which keeps the paged LiveData active while the test
     * polls it.
     */
    private fun ClassworkListViewModel.listed(size: Int): List<String> {
        assignments.observeForever { }
        val deadline = System.currentTimeMillis() + 20_000
        var shown: List<AssignmentItem>? = null
        while (System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            // continue skips the break until a snapshot with exactly size non-null items arrives.
            // On timeout, shown may still be null and an empty list is returned.
            shown = assignments.value?.snapshot()?.filterNotNull()?.takeIf { it.size == size } ?: continue
            break
        }
        return shown.orEmpty().map { if (it is AssignmentItem.AssignmentUI2) it.title else (it as AssignmentItem.AssessmentUI).title }
    }

    @Test
    fun eachTabListsTheClassworkOfItsStatus() {
        signIn()
        val viewModel = app.appComponent.viewModelProviderFactory().create(ClassworkListViewModel::class.java)

        assertEquals(listOf("Graphing linear equations", "Fractions check-in", "Reading: chapter 3"), viewModel.listed(3))

        // Changing the data source factory's sort order switches the tab. The list then reloads
        // with the two items of that status.
        viewModel.assignmentsDataSourceFactory.sortOrder = viewModel.sortOrders[1]
        assertEquals(listOf("Slope worksheet", "Linear equations practice"), viewModel.listed(2))
    }
}
