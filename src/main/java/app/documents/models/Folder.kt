package app.documents.models

import com.branelor.materials.documents.provider.domain.DocumentsFile

class Folder(
    var folderId: Long = -1,
    var name: String? = null,
    var assets: List<DocumentsFile> = emptyList(),
    var folders: List<Folder> = emptyList(),
    var sortOrder: Int = 0
): FileNode(id = folderId)
