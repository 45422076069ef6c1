/*
 * One page of thread messages with page tokens, totals and participants.
 */
package chat

import participant.ChatParticipant

/**
 * Defaults form an empty page: no messages, blank tokens, totalCount 0 yet totalPages 1.
 */
data class ChatThreadMessagesList(
    val messages: List<Message> = emptyList(),
    val nextPageToken: String = "",
    val previousPageToken: String = "",
    val totalCount: Int = 0,
    val totalPages: Int = 1,
    val participants: List<ChatParticipant> = emptyList()
)
