/*
 * Joins a participant DTO's first and last names with a space.
 */
package app.chat.mapper

import app.chat.dto.ParticipantDTO

val FullNameFormatter = { participant: ParticipantDTO ->
    listOf(participant.firstName, participant.lastName).joinToString(" ")
}
