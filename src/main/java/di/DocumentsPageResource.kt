package di

import app.documents.dto.FileSearchResponse
import app.fetch.NetworkBoundResource
import app.documents.models.Folder
import retrofit2.Response

class DocumentsPageResource(
    private val repository: DocumentsRepository,
    private val folderId: String?
) : NetworkBoundResource<FileSearchResponse, Any, Folder>() {

    override fun processResponse(response: FileSearchResponse?): Folder {

        return with(repository.mapper) {
            Folder(
                -2, assets = response?.results
                    ?.map { it.toDocumentsFileFromAttachment() } ?: emptyList(),
                subfolders = emptyList()
            )
        }
    }

    override fun mapLocalToModel(item: Any): Folder {
        return Folder(id = -2)
    }

    override suspend fun createCall(): Response<FileSearchResponse> {
        return repository.cloudDataSource.searchSectionDocuments(folderId)
    }

    override fun shouldFetch(): Boolean {
        return false
    }
}
