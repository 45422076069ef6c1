/*
 * Builds a participant's display label as first name, one space, then last name.
 */
package app.presenters

import app.chat.dto.ParticipantDTO

object NameLabelFunction : (ParticipantDTO) -> CharSequence {
    override fun invoke(participant: ParticipantDTO): CharSequence {
        val name = participant.firstName + " " + participant.lastName
        return name
    }
}
