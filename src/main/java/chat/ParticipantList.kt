/*
 * Wraps a ChatParticipant list in one object, defaulting to an empty list.
 */
package chat

import participant.ChatParticipant

data class ParticipantList(val participants: List<ChatParticipant> = emptyList())
