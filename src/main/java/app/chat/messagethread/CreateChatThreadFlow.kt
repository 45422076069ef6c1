/*
 * Asks the API to create a chat thread for one class and the given user ids, and exposes the
 * outcome as a cold flow. The request runs on each collection, not at construction.
 */
package app.chat.messagethread

import app.chat.dto.CreateChatThreadRequestBodyDTO
import app.di3.Resource
import app.fetch.getResource
import chat.ChatThread
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Creates a chat thread of the class with the given participants and emits it, mapped.
 */
class CreateChatThreadFlow(
    private val repository: MessagesThreadRepository,
    private val classId: String,
    private val userIds: List<String>
) {
    val flow: Flow<Resource<ChatThread>> = flow {
        // On success the repository's mapper converts the body. An error keeps its message and
        // code but carries no data. Any other result emits nothing.
        when (val response = getResource { repository.api.createChatThread(CreateChatThreadRequestBodyDTO(classId, userIds)) }) {
            is Resource.ResourceSuccess -> emit(Resource.ResourceSuccess(repository.mapper.toChatThread(response.data)))
            is Resource.ResourceError -> emit(Resource.ResourceError(null, response.message, response.code))
            else -> {}
        }
    }
}
