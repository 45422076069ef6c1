/*
 * Fetches one page of chat threads from the remote API and emits it into a flow collector, as a
 * success or an error resource. FetchMessagesListContinuation stores the fetch arguments and, when
 * invoked with a collector, forwards them to this repository extension.
 */
package app.messages

import androidx.lifecycle.j_2

import app.messages.remote.MessagesData
import app.di3.NetworkResource
import app.di3.Resource
import app.fetch.getNetworkResource

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MessagesListRepository.fetchMessagesList(
    fc: FlowCollector<Resource<MessagesData>>,
    allowBlankId: Boolean,
    id: String?,
    page: Int,
) {
    // A blank id is only fetched when explicitly allowed
    if (!allowBlankId && id.isNullOrBlank()) {
        // Returning here emits nothing, so the collector gets no value from this call.
        return
    }
    // getNetworkResource wraps the API call; when a blank id is allowed, a null id reaches the API
    // as an empty string.
    when (val response = getNetworkResource { api.ListChatThreads(id.orEmpty(), page) }) {
        is NetworkResource.Success -> {
            val chatPage = mapper.toChatPageModel(response.data, userId)
            fc.emit(Resource.ResourceSuccess(chatPage))
        }

        else -> {
            // The error path still maps whatever data the failed response carries and emits it
            // together with the message and code.
            val chatPage = mapper.toChatPageModel(response.data, userId)
            fc.emit(Resource.ResourceError(chatPage, response.message, j_2.z(response.code)))
        }
    }
}

/**
 * Defers the fetch until a collector is supplied; requireChatId is forwarded as the allowBlankId
 * flag.
 */
internal class FetchMessagesListContinuation(
    private val requireChatId: Boolean,
    private val chatId: String?,
    private val repository: MessagesListRepository,
    private val page: Int,
) : suspend (FlowCollector<Resource<Any>>) -> Unit {
    override suspend fun invoke(fc: FlowCollector<Resource<Any>>) {
        repository.fetchMessagesList(fc, requireChatId, chatId, page)
    }
}
