/*
 * Reads the stored thread from the dao and maps its participants to ChatParticipant. It emits
 * loading with an empty list first, then success.
 */
package app.chat.messagethread

import app.di3.Resource
import participant.ChatParticipant
import kotlinx.coroutines.flow.FlowCollector

class ChatParticipantsCoroutine(
    private val repository: MessagesThreadRepository,
    private val chatThreadId: String,
) {
    suspend operator fun invoke(emitter: FlowCollector<Resource<List<ChatParticipant>?>>) {
        emitter.emit(Resource.ResourceLoading(emptyList()))
        emitter.emit(
            Resource.ResourceSuccess(
                repository.dao.fetchArticle(
                    chatThreadId
                )?.participants.orEmpty().map {
                    repository.mapper.toChatParticipantFromDetails(it)
                }
            )
        )
    }
}
