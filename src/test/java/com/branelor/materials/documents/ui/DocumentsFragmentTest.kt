/*
 * Hosts DocumentsFragment by itself in a themed AppCompatActivity and checks three things: the
 * top-level listing, opening a folder, and search. launch() selects organization 11 and tab 106
 * before the fragment exists, so the fragment loads that section on creation. A folder is opened
 * by posting its id to the view model, the same path a row click takes. shownRows() lays the list
 * out and reads each row's name from whichever holder type the row uses.
 */
package com.branelor.materials.documents.ui

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.databinding6.DocumentFolderBindingBase
import app.databinding6.ItemDocumentBinding
import app.documents.ui.FileViewHolder
import app.documents.ui.FolderViewHolder
import backend.StandInTest
import com.branelor.southeastky.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DocumentsFragmentTest : StandInTest() {

    /**
     * Polls for up to 20 seconds, idling the main looper and sleeping 20 ms each pass, without
     * asserting at the end. Failures therefore surface in each test's own assertions.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    // The District Office's documents screen in a plain activity, as the main screen hosts it, with its first page shown.
    private fun launch(): DocumentsFragment {
        select(11)
        app.appComponent.organizationRepository().selectTab(106)
        // The theme is set on the not-yet-created activity, so that views inflated during setup
        // find their theme attributes.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val fragment = DocumentsFragment()
        // commitNow attaches the fragment synchronously, so its binding and adapter exist when
        // launch returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitUntil { fragment.adapter.currentList.size == 2 }
        return fragment
    }

    /**
     * Folder holders give their folder name and every other holder is cast to FileViewHolder, so
     * an unexpected holder type throws.
     */
    private fun DocumentsFragment.shownRows(): List<String> {
        val list = binding().recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { index ->
            when (val holder = list.getChildViewHolder(list.getChildAt(index))) {
                is FolderViewHolder -> (holder.binding as DocumentFolderBindingBase).folderNameText.text.toString()
                else -> ((holder as FileViewHolder).binding as ItemDocumentBinding).fileNameText.text.toString()
            }
        }
    }

    @Test
    fun listsTheSectionsFoldersAndOpensOne() {
        val fragment = launch()

        assertEquals(listOf("Handbooks", "Calendar.pdf"), fragment.shownRows())

        // A folder's row posts its id, as its click does
        fragment.viewModel.selectedFolderId.postValue(301)
        // The opened folder heads its documents
        waitUntil { fragment.viewModel.folderStack.value?.lastOrNull()?.folderId == 301L &&
            fragment.shownRows() == listOf("Handbooks", "Athletics", "Student Handbook.pdf") }

        assertEquals(listOf("Handbooks", "Athletics", "Student Handbook.pdf"), fragment.shownRows())
        // The folder stack has two entries after one folder is opened, and its last entry is
        // folder 301.
        assertEquals(2, fragment.viewModel.folderStack.value!!.size)
    }

    @Test
    fun theSearchFieldOpensAndListsTheSectionsFilesWhoseNameHoldsTheQuery() {
        val fragment = launch()

        // Expands the search action so that searchView is in place before the query is set.
        fragment.binding().toolbar.menu.performIdentifierAction(R.id.menu_search, 0)
        // With false the query is only typed, not submitted, so the results depend on the
        // pause-based search.
        fragment.searchView.setQuery("Handbook", false)
        // The query goes out after the typing pauses
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The results are files only, matched by name across the section's folders.
        waitUntil { fragment.shownRows() == listOf("Student Handbook.pdf", "Athletics Handbook.docx") }

        assertEquals(listOf("Student Handbook.pdf", "Athletics Handbook.docx"), fragment.shownRows())
        assertTrue(fragment.searchItem.isActionViewExpanded)
    }
}
