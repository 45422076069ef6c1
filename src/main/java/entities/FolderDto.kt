package entities

import app.documents.local.AttachmentDto
import sections.Section

/** A documents folder as kept in memory between loads: its files and its subfolders. */
data class FolderDto(
    val id: Long,
    val name: String?,
    val attachments: List<AttachmentDto>?,
    val subfolders: List<FolderDto>?,
    val sortOrder: Int?
) : Section {
    /**
     * A folder's section type is its id, so folders are told apart by id.
     */
    override val type: Any get() = id
}
