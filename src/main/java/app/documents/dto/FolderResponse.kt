/*
 * Gson model of a folder that nests: folders holds child FolderResponse objects and assets holds
 * the folder's files. Several fields are typed Any, so they take whatever JSON type arrives.
 */
package app.documents.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * assets and folders are var, so callers can replace them after parsing. A missing "folders" key
 * leaves an empty list, but an explicit JSON null still sets it to null.
 */
data class FolderResponse(
    @b_2("ancestry") val ancestry: Any? = null,
    @b_2("items_count") val itemsCount: Int? = null,
    @b_2("containable_id") val containableId: Any? = null,
    @b_2("containable_type") val containableType: Any? = null,
    @b_2("created_at") val createdAt: String? = null,
    @b_2("custom_section_id") val customSectionId: Int? = null,
    @b_2("deleted_at") val deletedAt: Any? = null,
    @b_2("folder_name") val folderName: String? = null,
    @b_2("id") val id: Long? = null,
    @b_2("parent_organization_id") val parentOrganizationId: Int? = null,
    @b_2("position") val position: Int? = null,
    @b_2("secondary_organization_id") val secondaryOrganizationId: Int? = null,
    @b_2("updated_at") val updatedAt: String? = null,
    @b_2("user_id") val userId: Any? = null,
    @b_2("assets") var assets: List<FileResponse>? = null,
    @b_2("folders") var folders: List<FolderResponse>? = emptyList()
)
