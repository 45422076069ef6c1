/*
 * Fetches one directory by folderKey from the directory API and maps it into a Folder. Each file
 * becomes a DocumentsFile, and each subdirectory becomes a shallow Folder. Disk reads give a
 * Folder built from id -2 alone, and isFetchAllowed returns false.
 */
package di

import androidx.lifecycle.j_2
import com.branelor.materials.documents.provider.domain.DocumentsFile
import app.documents.dto.ParentDirectoryDTO
import entities.FolderDto
import app.fetch.NetworkBoundResource
import app.documents.models.Folder
import retrofit2.Response

class FilesListResource(
    private val repository: DocumentsRepository,
    private val folderKey: String
) : NetworkBoundResource<Folder, FolderDto, ParentDirectoryDTO>() {

    override fun fromCloud(response: ParentDirectoryDTO?): Folder {
        with(repository.mapper) {
            return Folder(
                id = j_2.A(response?.id),
                name = response?.filename,
                assets = response?.files?.map {
                    // A null download URL, file name or size becomes an empty string, so
                    // DocumentsFile gets non-null values for these three fields.
                    DocumentsFile(
                        url = it.downloadUrl ?: "",
                        fileName = it.filename ?: "",
                        fileSize = it.size ?: ""
                    )
                } ?: emptyList(),
                subfolders = response?.directories?.map {
                    // Subfolders get only an id, a name and a sortOrder derived from
                    // childrenCount. Their own files and subfolders are not filled in here.
                    Folder(
                        id = j_2.A(it.id),
                        name = it.filename,
                        sortOrder = j_2.z(it.childrenCount)
                    )
                } ?: emptyList()
            )
        }
    }

    override fun fromDisk(item: FolderDto?): Folder {
        return Folder(id = -2)
    }

    override suspend fun fetchCloud(): Response<ParentDirectoryDTO> {
        return repository.filesDataSource.getDirectory(folderKey)
    }

    override fun isFetchAllowed(): Boolean {
        return false
    }
}
