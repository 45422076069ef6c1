/*
 * Fetches the class attendee list and turns either the stored value or the network DTO into a
 * ParticipantList for NetworkBoundResource.
 */
package app.chat.messagethread

import app.chat.dto.ParticipantListDTO
import app.fetch.NetworkBoundResource
import chat.ParticipantList

class ChatAttachmentsPagingSource(
    private val repository: MessagesThreadRepository
) : NetworkBoundResource<ParticipantList, ParticipantList, ParticipantListDTO>() {

    override suspend fun fetchCloud() = repository.api.getClassAttendees()
    override fun fromDisk(response: ParticipantList?): ParticipantList {
        // A null disk value yields an empty ParticipantList, never null.
        return response ?: ParticipantList()
    }

    override fun fromCloud(response: ParticipantListDTO?): ParticipantList {
        // The order is teachers, then students, then each student's guardians. For example, 2
        // teachers and 3 students with one guardian each flatten to 8 entries.
        val participantsList = mutableListOf(response?.teachers ?: emptyList())
        participantsList.add(response?.students ?: emptyList())
        response?.students?.forEach {
            participantsList.add(it.guardians.orEmpty())
        }
        val flatListOfParticipants = participantsList.flatten().run {
            // Inside run, this is the whole flattened list, so the mapper gets every participant
            // as context for each entry.
            this.map {
                repository.mapper.toChatParticipant(it, this)
            }
        }
        return ParticipantList(flatListOfParticipants)
    }
}
