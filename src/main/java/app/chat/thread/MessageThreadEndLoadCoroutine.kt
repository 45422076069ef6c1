/*
 * Loads the next page of a message thread for a boundary callback and reports progress through the
 * callback's shared state flow. run emits loading first. It then either collects the repository's
 * page flow, storing each successful page and its next cursor, or emits success at once when no
 * cursor is left.
 */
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
                // A missing token leaves an empty cursor, so the next run skips the fetch and
                // reports success straight away.
                callback.nextCursor = data?.nextPageToken ?: ""
                val messages = data?.messages ?: emptyList()
                callback.repository.insertMessages(messages)
                // Success is emitted only after the insert returns.
                callback.mutableState.emit(ResourceSuccess(Any()))
            }
            is ResourceError -> {
                val data = result.data
                callback.mutableState.emit(ResourceError(data = Any(), message = result.message ?: "", code = result.code))
            }
            else -> {}
        }
    }

    /**
     * Reports loading, then fetches and stores the next page of messages when a cursor is set.
     */
    suspend fun run() {
        callback.mutableState.emit(ResourceLoading(Any()))

        val cursor = callback.nextCursor
        if (!cursor.isNullOrEmpty()) {
            callback.repository
                .getChatThreadMessages(callback.threadId, cursor)
                .collect { handleResult(it) }
        } else {
            callback.mutableState.emit(ResourceSuccess(Any()))
        }
    }
}
