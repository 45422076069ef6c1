package app.messages

import androidx.lifecycle.j_2

import app.chat.model.ChatPageModel
import app.di3.NetworkResource
import app.di3.Resource
import app.fetch.getNetworkResource

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MessagesListRepository.fetchMessagesList(
    fc: FlowCollector<Resource<ChatPageModel>>,
    allowBlankId: Boolean,
    id: String?,
    page: Int,
) {
    // A blank id is only fetched when explicitly allowed
    if (!allowBlankId && id.isNullOrBlank()) {
        return
    }
    when (val response = getNetworkResource { api.listChatThreads(id, page) }) {
        is NetworkResource.Success -> {
            val chatPage = mapper.toChatPageModel(response.data, userId)
            fc.emit(Resource.ResourceSuccess(chatPage))
        }

        else -> {
            val chatPage = mapper.toChatPageModel(response.data, userId)
            fc.emit(Resource.ResourceError(chatPage, response.message, j_2.z(response.code)))
        }
    }
}
