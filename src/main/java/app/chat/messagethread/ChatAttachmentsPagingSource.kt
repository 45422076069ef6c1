package app.chat.messagethread

import app.chat.dto.ParticipantListDTO
import app.fetch.NetworkBoundResource
import chat.ParticipantList

class ChatAttachmentsPagingSource(
    private val repository: MessagesThreadRepository
) : NetworkBoundResource<ParticipantListDTO, ParticipantList>() {

    override suspend fun fetchParticipants() = repository.api.getClassAttendees()
    override fun processEmpty(response: ParticipantList?): ParticipantList {
        return response ?: ParticipantList()
    }

    override fun processResponse(response: ParticipantListDTO?): ParticipantList {
        val participantsList = mutableListOf(response?.teachers ?: emptyList())
        participantsList.add(response?.students ?: emptyList())
        response?.students?.forEach {
            participantsList.add(it.guardians.orEmpty())
        }
        val flatListOfParticipants = participantsList.flatten().run {
            this.map {
                repository.mapper.toChatParticipant(it, this)
            }
        }
        return ParticipantList(flatListOfParticipants)
    }
}
