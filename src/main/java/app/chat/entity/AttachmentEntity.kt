/*
 * One chat message attachment, the element type that the converter parses from JSON.
 */
package app.chat.entity

data class AttachmentEntity(
    val id: String = "",
    val altText: String = "",
    val fileName: String = "",
    val mimeType: String = "",
    val url: String = "",
    val isFlagged: Boolean = false
)
