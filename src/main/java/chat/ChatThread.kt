/*
 * Immutable snapshot of one thread: identifiers, last message, participants, and unread,
 * participant and flagged counters.
 */
package chat

import participant.ChatParticipant

/**
 * lastMessageSent supplies status 3 because Message.status has no default; unreadMessages defaults
 * true independently of unreadMessagesCount 0.
 */
data class ChatThread(
    val id: String = "",
    val termId: String = "",
    val classId: String = "",
    val channel: String = "",
    val title: String = "",
    val attachmentCount: String = "",
    val lastMessageSent: Message = Message(status = 3),
    val participants: List<ChatParticipant> = emptyList(),
    val unreadMessages: Boolean = true,
    val unreadMessagesCount: Int = 0,
    val totalParticipants: Int = 0,
    val flaggedMessageCount: Int = 0
)
