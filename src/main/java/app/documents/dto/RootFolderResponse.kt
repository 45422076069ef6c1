/*
 * Gson model of a top-level listing that holds loose assets plus FolderResponse folders.
 */
package app.documents.dto

import com.google.gson.annotations.SerializedName as b_2

data class RootFolderResponse(
    @b_2("assets") val assets: List<FileResponse>? = null,
    @b_2("folders") val folders: List<FolderResponse>? = null
)
