/*
 * Loads a thread's messages filtered to attachments and emits them as a Resource. It emits loading
 * first, then either success with mapped thread details or an error.
 */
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
        emitter.emit(Resource.ResourceLoading())

        // getResource wraps the API call. A result that is neither success nor error emits nothing
        // more, so collectors see only loading.
        when (val response =
            getResource {
                repository.api.getChatMessages(chatThreadId, targetId, "MESSAGES_FILTER_ATTACHMENTS")
            }) {
            is Resource.ResourceSuccess -> {
                emitter.emit(
                    Resource.ResourceSuccess(repository.mapper.toChatThreadDetails(response.data))
                )
            }
            is Resource.ResourceError -> {
                // Error data is dropped, and a null message becomes an empty string while the code
                // passes through.
                emitter.emit(
                    Resource.ResourceError(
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
