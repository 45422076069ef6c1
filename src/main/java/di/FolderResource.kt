/*
 * Loads one document folder by its numeric id. The cached copy is read from the local ordered
 * list, and the fresh copy comes from the documents API. The network result is mapped to a Folder
 * through the shared mapper and written back to the local list as a FolderDto with upsert.
 */
package di

import app.documents.dto.SingleFolderResponse
import entities.FolderDto
import app.fetch.NetworkBoundResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.documents.models.Folder
import retrofit2.Response

class FolderResource(
    private val repository: DocumentsRepository,
    private val folderId: Long
) : NetworkBoundResource<Folder, FolderDto, SingleFolderResponse>() {

    override fun fromCloud(response: SingleFolderResponse?): Folder {
        return with(repository.mapper) {
            toFolderFromResponse(response?.folder)
        }
    }

    override fun fromDisk(item: FolderDto?): Folder {
        return repository.mapper.toFolder(item)
    }

    override suspend fun fetchCloud(): Response<SingleFolderResponse> {
        return repository.cloudDataSource.getDocumentFolder(folderId)
    }

    /**
     * The flow emits nothing when no cached FolderDto has a matching id, so it completes without a
     * value instead of emitting null.
     */
    override suspend fun loadFromDisk(): Flow<FolderDto>? = flow {
        repository.localDataSource.items.firstOrNull { it.id == folderId }?.let {
            emit(it)
        }
    }

    /**
     * Rebuilds a FolderDto from the model. Each asset and subfolder is converted back with the
     * mapper, and id, name and sortOrder are kept as they are.
     */
    override suspend fun saveCallResult(model: Folder) {
        return with(repository.mapper) {
            repository.localDataSource.upsert(
                FolderDto(
                    model.id,
                    model.name,
                    model.assets.map { toAttachmentDto(it) },
                    model.subfolders.map { toFolderDto(it) },
                    model.sortOrder
                )
            )
        }
    }

}
