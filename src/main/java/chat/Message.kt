/*
 * Immutable message record combining sender, Association, attachments, content, read receipts,
 * status and flag data.
 */
package chat

import com.branelor.chat.message_thread.provider.domain.models.MessageAttachment
import com.branelor.chat.message_thread.provider.repository.remote.models.FlagDetailsDTO
import participant.ChatParticipant

/**
 * status is the only parameter without a default, so every construction, including ChatThread's
 * default, must pass it; flagDetails stays null unless set.
 */
data class Message (
        val id: String = "",
        val deliveryId: String = "",
        val chatThreadId: String = "",
        val createdAt: String = "",
        val createdBy: ChatParticipant = ChatParticipant(),
        val association: Association = Association(),
        val messageAttachments: List<MessageAttachment> = listOf(),
        val content: String = "",
        val readReceipts: List<ReadReceipt> = emptyList(),
        val status: Int,
        val isFlagged: Boolean = false,
        val flagDetails: FlagDetailsDTO? = null,
    )
