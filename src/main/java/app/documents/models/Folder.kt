/*
 * Folder node holding a name, files, nested folders and a sort order; id defaults to -1.
 */
package app.documents.models

import com.branelor.materials.documents.provider.domain.DocumentsFile

class Folder(
    id: Long = -1,
    var name: String? = null,
    var assets: List<DocumentsFile> = emptyList(),
    var subfolders: List<Folder> = emptyList(),
    var sortOrder: Int = 0
): FileNode(id = id)
