/*
 * Converts file and folder data between the local DTO and network response types and the domain
 * DocumentsFile and Folder models, and converts back to DTOs. Missing nullable fields become empty
 * strings, empty lists or zero. Folder conversions recurse through subfolders, so a whole tree
 * maps in one call.
 */
package app.documents.models

import androidx.lifecycle.j_2

import app.documents.dto.FileResponse
import app.documents.dto.FolderResponse
import app.documents.local.AttachmentDto
import entities.FolderDto

import com.branelor.materials.documents.provider.domain.DocumentsFile

class DocumentMapper {

    /**
     * A null dto still yields a DocumentsFile, with all four fields set to empty strings.
     */
    fun toDocumentsFile(dto: AttachmentDto?): DocumentsFile {
        return DocumentsFile(
            url = dto?.url ?: "",
            fileName = dto?.fileName ?: "",
            fileSize = dto?.fileSize ?: "",
            fileExtension = dto?.fileExtension ?: ""
        )
    }

    fun toDocumentsFileFromAttachment(fileResponse: FileResponse): DocumentsFile {
        return DocumentsFile(
            url = fileResponse.url ?: "",
            fileName = fileResponse.fileName ?: "",
            fileSize = fileResponse.fileSize ?: "",
            fileExtension = fileResponse.fileExtension ?: ""
        )
    }

    /**
     * Only the root may be null here; nested subfolders go through toFolderFromDto, which takes
     * non-null DTOs.
     */
    fun toFolder(dto: FolderDto?): Folder {
        return Folder(
            id = j_2.A(dto?.id),
            name = dto?.name ?: "",
            assets = dto?.attachments?.map { toDocumentsFile(it) } ?: emptyList(),
            subfolders = dto?.subfolders?.map { toFolderFromDto(it) } ?: emptyList(),
            sortOrder = dto?.sortOrder ?: 0
        )
    }

    /**
     * Unlike the DTO path, name stays null when folderName is missing, and sortOrder comes from
     * itemsCount through j_2.z.
     */
    fun toFolderFromResponse(folderResponse: FolderResponse?): Folder {
        return Folder(
            id = j_2.A(folderResponse?.id),
            name = folderResponse?.folderName,
            assets = folderResponse?.assets?.map { toDocumentsFileFromAttachment(it) } ?: emptyList(),
            subfolders = folderResponse?.folders?.map { toFolderFromResponse(it) } ?: emptyList(),
            sortOrder = j_2.z(folderResponse?.itemsCount)
        )
    }

    fun toAttachmentDto(documentsFile: DocumentsFile): AttachmentDto {
        return AttachmentDto(
            fileName = documentsFile.fileName,
            url = documentsFile.url,
            fileSize = documentsFile.fileSize,
            fileExtension = documentsFile.fileExtension
        )
    }

    /**
     * Reverse of toFolderFromDto: id and name are copied as they are, and both lists are mapped
     * recursively.
     */
    fun toFolderDto(folder: Folder): FolderDto {
        return FolderDto(
            id = folder.id,
            name = folder.name,
            attachments = folder.assets.map { toAttachmentDto(it) },
            subfolders = folder.subfolders.map { toFolderDto(it) },
            sortOrder = folder.sortOrder
        )
    }

    fun toFolderFromDto(dto: FolderDto): Folder {
        return Folder(
            id = j_2.A(dto.id),
            name = dto.name ?: "",
            assets = dto.attachments?.map { toDocumentsFile(it) } ?: emptyList(),
            subfolders = dto.subfolders?.map { toFolderFromDto(it) } ?: emptyList(),
            sortOrder = dto.sortOrder ?: 0
        )
    }
}
