/*
 * Loads the root documents section. The response's assets and folders are mapped into a Folder,
 * with id and name left at their defaults. The result is stored locally as a FolderDto under id -1
 * with a null name. Disk reads go through the mapper, and isFetchAllowed returns false.
 */
package di

import app.documents.dto.RootFolderResponse
import entities.FolderDto
import app.fetch.NetworkBoundResource
import app.documents.models.Folder
import retrofit2.Response

class FoldersResource(
    private val repository: DocumentsRepository
) : NetworkBoundResource<Folder, FolderDto, RootFolderResponse>() {

    override fun fromCloud(response: RootFolderResponse?): Folder {
        return with(repository.mapper) {
            // A null assets or folders list in the response becomes an empty list through orEmpty.
            Folder(
                assets = response?.assets?.map { toDocumentsFileFromAttachment(it) }.orEmpty(),
                subfolders = response?.folders?.map { toFolderFromResponse(it) }.orEmpty()
            )
        }
    }

    override fun fromDisk(item: FolderDto?): Folder {
        return repository.mapper.toFolder(item)
    }

    override suspend fun fetchCloud(): Response<RootFolderResponse> {
        return repository.cloudDataSource.getSectionDocuments()
    }

    override suspend fun saveCallResult(model: Folder) {
        return with(repository.mapper) {
            // The root is saved under the fixed id -1 with no name, while FolderResource saves
            // each folder under its own id.
            repository.localDataSource.upsert(
                FolderDto(
                    -1L,
                    null,
                    model.assets.map { toAttachmentDto(it) },
                    model.subfolders.map { toFolderDto(it) },
                    model.sortOrder
                )
            )
        }
    }

    override fun isFetchAllowed(): Boolean {
        return false
    }
}
