package app.chat.thread

import app.di3.Resource
import app.di3.Resource.ResourceError
import app.di3.Resource.ResourceLoading
import app.di3.Resource.ResourceSuccess
import chat.ChatThreadMessagesList

internal class MessageThreadEndLoadCoroutine(private val callback: MessageThreadBoundaryCallback) {

    private suspend fun handleResult(
        result: Resource<ChatThreadMessagesList>
    ) {
        when (result) {
            is ResourceSuccess -> {
                val data = result.data
                callback.setNextCursor(data?.nextPageToken ?: "")
                val messages = data?.messages ?: emptyList()
                callback.repository.insertMessages(messages)
                callback.loadState.emit(ResourceSuccess(Any()))
            }
            is ResourceError -> {
                val data = result.data
                callback.loadState.emit(ResourceError(data = Any(), message = result.message ?: "", code = result.code))
            }
        }
    }

    /**
     * Reports loading, then fetches and stores the next page of messages when a cursor is set.
     */
    suspend fun run() {
        callback.loadState.emit(ResourceLoading(Any()))

        val cursor = callback.getNextCursor()
        if (!cursor.isNullOrEmpty()) {
            callback.repository
                .getChatThreadMessages(callback.threadId, cursor)
                .collect { handleResult(it) }
        }
    }
}
