package app.chat.messagethread

import app.di3.Resource
import app.presenters.ChatParticipant
import kotlinx.coroutines.flow.FlowCollector

class ChatParticipantsCoroutine(
    private val repository: MessagesThreadRepository,
    private val chatThreadId: String,
) {
    suspend operator fun invoke(emitter: FlowCollector<Resource<List<ChatParticipant>?>>) {
        emitter.emit(Resource.loading(data = emptyList()))
        emitter.emit(
            Resource.success(
                data = repository.dao.getParticipantsByChatThread(
                    chatThreadId
                ).participants.map {
                    repository.mapper.toChatParticipantFromDetails(it)
                }
            )
        )
    }
}
