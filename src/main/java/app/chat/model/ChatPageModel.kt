/*
 * Holds one chat thread's summary: ids, channel, title, last message, send time and attachment
 * count as strings, participants, unread and flag values, and wards. Every field has a default, so
 * an empty instance is all blanks, zeros, false and empty lists.
 */
package app.chat.model

import participant.ChatParticipant

data class ChatPageModel(
    @JvmField val id: String = "",
    @JvmField val termId: String = "",
    @JvmField val classId: String = "",
    @JvmField val channel: String = "",
    @JvmField val title: String = "",
    @JvmField val attachmentCount: String = "",
    @JvmField val lastMessage: String = "",
    @JvmField val participants: List<ChatParticipant> = emptyList(),
    @JvmField val sentAt: String = "",
    @JvmField val unreadMessages: Boolean = false,
    @JvmField val unreadMessagesCount: Int = 0,
    @JvmField val totalParticipants: Int = 0,
    @JvmField val flaggedMessage: Int = 0,
    @JvmField val isFlagged: Boolean = false,
    @JvmField val wards: List<String> = emptyList()
)
