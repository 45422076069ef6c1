package di

import androidx.lifecycle.j_2
import com.branelor.materials.documents.provider.domain.DocumentsFile
import app.documents.dto.ParentDirectoryDto
import entities.FolderDto
import app.fetch.NetworkBoundResource
import app.documents.models.Folder
import retrofit2.Response

class FilesListResource(
    private val repository: DocumentsRepository,
    private val folderKey: String
) : NetworkBoundResource<ParentDirectoryDto, FolderDto, Folder>() {

    override fun processResponse(response: ParentDirectoryDto?): Folder {
        with(repository.mapper) {
            return Folder(
                id = j_2.A(response?.id),
                name = response?.filename,
                assets = response?.files?.map {
                    DocumentsFile(
                        link = it.downloadUrl ?: "",
                        name = it.filename ?: "",
                        readableSize = it.size ?: ""
                    )
                } ?: emptyList(),
                subfolders = response?.directories?.map {
                    Folder(
                        id = j_2.A(it.id),
                        name = it.filename,
                        sortOrder = j_2.z(it.childrenCount)
                    )
                } ?: emptyList()
            )
        }
    }

    override fun mapLocalToModel(item: FolderDto): Folder {
        return Folder(id = -2)
    }

    override suspend fun createCall(): Response<ParentDirectoryDto> {
        return repository.filesDataSource.getDirectory(folderKey)
    }

    override fun shouldFetch(): Boolean {
        return false
    }
}
