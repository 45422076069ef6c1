/*
 * Converts document-provider files and folders into UI models. File sizes are reformatted for the
 * current locale. A missing extension is taken from the file name, and the display name gets the
 * extension appended. Folders are built from the same file mapping.
 */
package app.documents.mapper

import app.documents.models.Folder
import com.branelor.materials.documents.provider.domain.DocumentsFile
import com.branelor.materials.documents.ui.models.DocumentsFileUI
import com.branelor.materials.documents.ui.models.DocumentsFolderUI
import logging.logError
import java.io.File
import java.text.NumberFormat

class DocumentsMapper {

    fun mapFile(file: DocumentsFile): DocumentsFileUI {
        return DocumentsFileUI(
            url = file.url,
            fileName = file.fileName,
            fileSize = try {
                // For "1.5 MB" the unit is "MB" and the number is 1.5; in a German locale
                // NumberFormat formats it as "1,5", giving "1,5 MB".
                val unit = file.fileSize.substringAfterLast(" ")
                val fileSize = file.fileSize.substringBefore(" ").toDouble()
                val format = NumberFormat.getInstance()
                val fileSizeString = format.format(fileSize)
                "$fileSizeString $unit"
            } catch (e: NumberFormatException) {
                (e.message ?: "").logError()
                e.printStackTrace()
                file.fileSize
            },
            fileExtension = if (file.fileExtension.isNotEmpty()) file.fileExtension else File(file.fileName).name.substringAfter(
                '.',
                ""
            ),
            name = file.fileName +
                    if (file.fileExtension.isNotEmpty()) ".${file.fileExtension}" else "",
        ).apply {
            // The icon is not a constructor argument, so it is assigned on the built object.
            icon = file.icon
        }
    }

    /**
     * A null folder still yields a model with id 0, an empty name, no assets and no subfolders.
     */
    fun mapFolder(folder: Folder?): DocumentsFolderUI {
        return DocumentsFolderUI(
            folderId = folder?.id ?: 0L,
            folderName = folder?.name ?: "",
            assets = folder?.assets?.map { mapFile(it) } ?: emptyList(),
            folders = folder?.subfolders?.map {
                // Subfolders are mapped only one level deep, because their own subfolders are not
                // passed on. Their itemsCount comes from sortOrder and defaults to 0.
                DocumentsFolderUI(
                    folderId = it.id,
                    folderName = it.name ?: "",
                    assets = it.assets?.map { asset -> mapFile(file = asset) } ?: emptyList(),
                    itemsCount = it.sortOrder ?: 0,
                )
            } ?: emptyList(),
            itemsCount = folder?.sortOrder ?: 0,
        )
    }

}
