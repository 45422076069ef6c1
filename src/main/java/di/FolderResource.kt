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
) : NetworkBoundResource<SingleFolderResponse, FolderDto, Folder>() {

    override fun processResponse(response: SingleFolderResponse?): Folder {
        return with(repository.mapper) {
            response?.folder.toFolderFromResponse()
        }
    }

    override fun mapLocalToModel(item: FolderDto): Folder {
        return repository.mapper.toFolder(item)
    }

    override suspend fun createCall(): Response<SingleFolderResponse> {
        return repository.cloudDataSource.getDocumentFolder(folderId)
    }

    override suspend fun loadFromDb(): Flow<FolderDto?> = flow {
        repository.localDataSource.items.firstOrNull { it.id == folderId }?.let {
            emit(it)
        }
    }

    override suspend fun saveCallResult(model: Folder) {
        return with(repository.mapper) {
            repository.localDataSource.upsert(
                FolderDto(
                    model.id,
                    model.name,
                    model.assets.map { it.toAttachmentDto() },
                    model.subfolders.map { it.toFolderDto() },
                    model.sortOrder
                )
            )
        }
    }

}
