/*
 * A folder entry that holds its files and subfolders. Its folderId is also handed to the base
 * DocumentUI id, but only once at construction, so reassigning folderId later leaves id unchanged.
 */
package com.branelor.materials.documents.ui.models

import androidx.annotation.Keep

@Keep
class DocumentsFolderUI(
    var folderId: Long = ROOT_FOLDER_ID,
    var folderName: String = "",
    var assets: List<DocumentsFileUI> = listOf(),
    var folders: List<DocumentsFolderUI> = listOf() , var itemsCount : Int = EMPTY_ASSETS
) : DocumentUI(folderId) {

    companion object {
        const val ROOT_FOLDER_ID = -1L
        const val SEARCH_TEMP_FOLDER_ID = -2L
        const val EMPTY_ASSETS = 0
    }

    // Folders are listed before files.
    fun getDocuments(): MutableList<DocumentUI> {
        // A new list is built on each call, so callers can change it without touching folders or
        // assets.
        val docs = mutableListOf<DocumentUI>()
        if (folders.isNotEmpty()) docs.addAll(folders)
        if (assets.isNotEmpty()) docs.addAll(assets)
        return docs
    }
}
