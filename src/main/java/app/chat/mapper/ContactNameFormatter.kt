/*
 * Joins a participant entity's first and last names with a space.
 */
package app.chat.mapper

import app.chat.entity.ParticipantEntity

val ContactNameFormatter = { participant: ParticipantEntity ->
    listOf(participant.firstName, participant.lastName).joinToString(" ")
}
