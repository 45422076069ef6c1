package di

import app.documents.dto.RootFolderResponse
import entities.FolderDto
import app.fetch.NetworkBoundResource
import app.documents.models.Folder
import retrofit2.Response

class FoldersResource(
    private val repository: DocumentsRepository
) : NetworkBoundResource<RootFolderResponse, FolderDto, Folder>() {

    override fun processResponse(response: RootFolderResponse?): Folder {
        return with(repository.mapper) {
            Folder(
                assets = response?.assets?.map { it.toDocumentsFileFromAttachment() }.orEmpty(),
                subfolders = response?.folders?.map { it.toFolderFromResponse() }.orEmpty()
            )
        }
    }

    override fun mapLocalToModel(item: FolderDto): Folder {
        return repository.mapper.toFolder(item)
    }

    override suspend fun createCall(): Response<RootFolderResponse> {
        return repository.cloudDataSource.getSectionDocuments()
    }

    override suspend fun saveCallResult(model: Folder) {
        return with(repository.mapper) {
            repository.localDataSource.upsert(
                FolderDto(
                    -1L,
                    null,
                    model.assets.map { it.toAttachmentDto() },
                    model.subfolders.map { it.toFolderDto() },
                    model.sortOrder
                )
            )
        }
    }

    override fun shouldFetch(): Boolean {
        return false
    }
}
