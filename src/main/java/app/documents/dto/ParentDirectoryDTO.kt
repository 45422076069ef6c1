/*
 * Gson model of a directory listing: its child directories and files are both DocumentDTO lists,
 * and path holds entries of any type.
 */
package app.documents.dto

import com.google.gson.annotations.SerializedName as b_2

data class ParentDirectoryDTO(
    @b_2("created_at") val createdAt: String? = null,
    @b_2("directories") val directories: List<DocumentDTO>? = null,
    @b_2("filename") val filename: String? = null,
    @b_2("files") val files: List<DocumentDTO>? = null,
    @b_2("id") val id: Long? = null,
    @b_2("path") val path: List<Any?>? = null,
    @b_2("updated_at") val updatedAt: String? = null
)
