/*
 * Builds a DocumentsRepository from the app's Retrofit DocumentsApi, its directory API, an
 * OrderedItemList and a DocumentMapper. It reads a class folder through FilesListResource, then
 * reads that folder's single subfolder the same way. Each read takes the first emission that is
 * not loading, bounded by a 20-second timeout.
 */
package di

import app.di3.Resource
import app.documents.api.DocumentsApi
import app.documents.models.DocumentMapper
import app.ordering.OrderedItemList
import backend.StandInTest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DocumentsRepositoryTest : StandInTest() {

    @Test
    fun listsAClassFolderFromTheFilesApiAndOpensItsSubfolder() = runBlocking {
        signIn()
        val repository = DocumentsRepository(
            app.appComponent.retrofitProvider.get().create(DocumentsApi::class.java),
            app.appComponent.directoryApiProvider.get(),
            OrderedItemList(),
            DocumentMapper()
        )

        val folder = withTimeout(20_000) {
            // The first non-loading emission is taken; if it carries no data, the !! throws before
            // any assertion runs.
            FilesListResource(repository, "t1-1001").flow.first { it !is Resource.ResourceLoading }
        }.data!!
        assertEquals("Algebra I", folder.name)
        assertEquals(listOf("Syllabus.pdf"), folder.assets.map { it.fileName })
        assertEquals(listOf("Homework"), folder.subfolders.map { it.name })

        val subfolder = withTimeout(20_000) {
            // The subfolder's numeric id is passed as a string, the same form as the class folder
            // key above; the backend returns folder 402 for it.
            FilesListResource(repository, folder.subfolders.single().id.toString()).flow
                .first { it !is Resource.ResourceLoading }
        }.data!!
        assertEquals(402L, subfolder.id)
        assertEquals(listOf("Worksheet 1.pdf"), subfolder.assets.map { it.fileName })
    }
}
