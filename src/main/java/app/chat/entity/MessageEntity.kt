/*
 * One chat message with its attachments, association and flag state. Only flagDetails may be null,
 * and every field must be supplied.
 */
package app.chat.entity

data class MessageEntity(
    val messageId: String,
    val backendId: String,
    val chatThreadId: String,
    val content: String,
    val createdAt: String,
    val attachments: List<AttachmentEntity>,
    val association: AssociationEntity,
    val status: Int,
    val createdBy: String,
    val isFlagged: Boolean,
    val flagId: String,
    val flagDetails: FlagDetailsEntity?
)
