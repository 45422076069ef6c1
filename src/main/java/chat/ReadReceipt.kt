/*
 * Pairs a ChatParticipant with a readAt value kept as plain string text.
 */
package chat

import participant.ChatParticipant

data class ReadReceipt(
    val participant: ChatParticipant = ChatParticipant(),
    val readAt: String = ""
)
