/*
 * Groups a chat thread with the list of its participants.
 */
package app.chat.entity

import app.chat.ChatEntity

data class ParticipantByChatThread(
    val chatThread: ChatEntity,
    val participants: List<ParticipantEntity>
)
