/*
 * Gson model of one document entry, each field bound to the snake_case key in its annotation.
 * Every parameter has a null default, so the class gets a no-argument constructor and any key
 * missing from the JSON stays null. The size is kept as a string, and the "groups" key fills
 * groupIds.
 */
package app.documents.dto

import com.branelor.materials.documents.provider.repository.models.DocumentOwnerDTO
import com.google.gson.annotations.SerializedName as b_2

data class DocumentDTO(
    @b_2("created_at") val createdAt: String? = null,
    @b_2("download_url") val downloadUrl: String? = null,
    @b_2("filename") val filename: String? = null,
    @b_2("id") val id: Long? = null,
    @b_2("mime_group") val mimeGroup: String? = null,
    @b_2("mime_type") val mimeType: String? = null,
    @b_2("owner") val owner: DocumentOwnerDTO? = null,
    @b_2("size") val size: String? = null,
    @b_2("children_count") val childrenCount: Int? = null,
    @b_2("group_names") val groupNames: List<String>? = null,
    @b_2("groups") val groupIds: List<String>? = null,
    @b_2("updated_at") val updatedAt: String? = null
)
