package app.chat.messagethread

import app.di3.Resource
import app.fetch.getResource
import chat.ChatThreadMessagesList
import kotlinx.coroutines.flow.FlowCollector

class ChatThreadAttachmentsCoroutine(
    private val repository: MessagesThreadRepository,
    private val chatThreadId: String,
    private val targetId: String,
) {
    suspend operator fun invoke(emitter: FlowCollector<Resource<ChatThreadMessagesList>>) {
        emitter.emit(Resource.loading())

        when (val response =
            getResource {
                repository.api.getChatMessages(chatThreadId, targetId, "MESSAGES_FILTER_ATTACHMENTS")
            }) {
            is Resource.Success -> {
                emitter.emit(
                    Resource.success(repository.mapper.toMessageResponseFromModel(response.data))
                )
            }
            is Resource.Error -> {
                emitter.emit(
                    Resource.error(
                        data = null,
                        message = response.message.orEmpty(),
                        code = response.code
                    )
                )
            }
            else -> {}
        }
    }
}
