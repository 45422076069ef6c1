/*
 * Loads search results for one folder from the documents API and turns them into a Folder with id
 * -2 and no subfolders. Disk reads give a Folder built from id -2 alone, and isFetchAllowed
 * returns false.
 */
package di

import app.documents.dto.FileSearchResponse
import app.fetch.NetworkBoundResource
import app.documents.models.Folder
import retrofit2.Response

class DocumentsPageResource(
    private val repository: DocumentsRepository,
    private val folderId: String?
) : NetworkBoundResource<Folder, Any, FileSearchResponse>() {

    override fun fromCloud(response: FileSearchResponse?): Folder {

        return with(repository.mapper) {
            Folder(
                -2, assets = response?.results
                    ?.map { toDocumentsFileFromAttachment(it) } ?: emptyList(),
                subfolders = emptyList()
            )
        }
    }

    override fun fromDisk(item: Any?): Folder {
        return Folder(id = -2)
    }

    override suspend fun fetchCloud(): Response<FileSearchResponse> {
        // A null folderId is sent as an empty string.
        return repository.cloudDataSource.searchSectionDocuments(folderId.orEmpty())
    }

    override fun isFetchAllowed(): Boolean {
        return false
    }
}
