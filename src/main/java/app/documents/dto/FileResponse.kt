/*
 * Gson model of a file: name, extension, size as a string, full and short URLs, and a folder id of
 * any JSON type.
 */
package app.documents.dto

import com.google.gson.annotations.SerializedName as b_2

data class FileResponse(
    @b_2("file_extension") val fileExtension: String? = null,
    @b_2("file_name") val fileName: String? = null,
    @b_2("file_size") val fileSize: String? = null,
    @b_2("folder_id") val folderId: Any? = null,
    @b_2("short_url") val shortUrl: String? = null,
    @b_2("url") val url: String? = null
)
