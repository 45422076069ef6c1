/*
 * Gson wrapper whose "folder" key holds one FolderResponse, or null.
 */
package app.documents.dto

import com.google.gson.annotations.SerializedName as b_2

data class SingleFolderResponse(
    @b_2("folder") val folder: FolderResponse? = null
)
