/*
 * Tests folder navigation in DocumentsListViewModel. Setting currentFolderId loads a folder, and
 * folderStack keeps the opened folders with the current one last.
 */
package app.documents

import android.os.Looper
import app.documents.ui.DocumentsListViewModel
import backend.StandInTest
import com.branelor.materials.documents.ui.models.DocumentsFolderUI
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DocumentsListViewModelTest : StandInTest() {

    /**
     * Observes folderStack and pumps the looper until the top folder matches. It returns that
     * folder, or null after 20 seconds.
     */
    private fun DocumentsListViewModel.awaitTop(done: (DocumentsFolderUI) -> Boolean): DocumentsFolderUI? {
        folderStack.observeForever { }
        val deadline = System.currentTimeMillis() + 20_000
        while (folderStack.value?.lastOrNull()?.let(done) != true && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return folderStack.value?.lastOrNull()
    }

    @Test
    fun opensTheSectionsFoldersAndASubfolder() {
        select(11)
        app.appComponent.organizationRepository().selectTab(106)
        val viewModel = app.appComponent.viewModelProviderFactory().create(DocumentsListViewModel::class.java)

        // The root id opens the section's top level, whose subfolders are then checked by name.
        viewModel.currentFolderId.value = DocumentsFolderUI.ROOT_FOLDER_ID
        val root = viewModel.awaitTop { it.folders.isNotEmpty() }!!
        assertEquals(listOf("Handbooks"), root.folders.map { it.folderName })

        // Opening folder 301 pushes it on top of the root instead of replacing it, so the stack
        // grows to two.
        viewModel.currentFolderId.value = 301
        val handbooks = viewModel.awaitTop { it.folderId == 301L }!!
        assertEquals(listOf("Student Handbook"), handbooks.assets.map { it.fileName })
        assertEquals("the root and the opened folder", 2, viewModel.folderStack.value!!.size)
    }
}
