/*
 * Fetches a message thread's pages from the repository when the paged list reaches its edges, and
 * writes them into the local store that the list reads from. An empty store, or a loaded front
 * item, requests the first page with no cursor and reports loading, success or error through the
 * state flow. An end-of-list load requests the page after nextCursor and reports nothing. Each
 * successful response replaces nextCursor with the server's next page token, so all three
 * callbacks share that cursor and the order of responses matters.
 */
package app.chat.thread

import androidx.lifecycle.j_2
import androidx.paging.PagedList
import app.chat.messagethread.MessagesThreadRepository
import app.di3.Resource
import com.branelor.rooms.message_thread.ui.models.MessageUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MessageThreadBoundaryCallback(

	private val scope: CoroutineScope,
	val repository: MessagesThreadRepository,
	val threadId: String,
) : PagedList.BoundaryCallback<MessageUI>() {

	// Set once the first page has been loaded; empty when the server gave no token
	var nextCursor: String? = null
    val mutableState: MutableStateFlow<Resource<Any>> =
		MutableStateFlow(Resource.ResourceLoading(Any()))
    /**
     * Read-only view of mutableState for observers; it starts as loading before any fetch runs.
     */
    val state: StateFlow<Resource<Any>> = mutableState

	final override fun onZeroItemsLoaded() {
		scope.launch {
            mutableState.emit(Resource.ResourceLoading(Any()))
			repository.getChatThreadMessages(threadId, null).collect {
				if (it is Resource.ResourceSuccess) {
					val result = it.data
					nextCursor = result?.nextPageToken ?: ""
					repository.insertMessages(result?.messages ?: listOf())
                    mutableState.emit(Resource.ResourceSuccess(Any()))
				}
				if (it is Resource.ResourceError) {
					val result = it.data
                    mutableState.emit(
                        Resource.ResourceError(
							Any(),
							message = it.message ?: "",
							code = j_2.z(it.code),
						)
					)
				}
			}
		}
	}

	final override fun onItemAtFrontLoaded(itemAtFront: MessageUI) {
		// Runs only while no successful response has set nextCursor yet, and skips front items
		// whose status is 3.
		if (itemAtFront.status != 3 && nextCursor == null) {
			scope.launch {
                mutableState.emit(Resource.ResourceLoading(Any()))
				repository.getChatThreadMessages(threadId, null).collect {
					if (it is Resource.ResourceSuccess) {
						val result = it.data
						nextCursor = result?.nextPageToken ?: ""
						repository.insertMessages(result?.messages ?: listOf())
                        mutableState.emit(Resource.ResourceSuccess(Any()))
					}
					if (it is Resource.ResourceError) {
						val result = it.data
                        mutableState.emit(
                            Resource.ResourceError(
								Any(),
								message = it.message ?: "",
								code = j_2.z(it.code),
							)
						)
					}
				}
			}
		}
	}

	final override fun onItemAtEndLoaded(itemAtEnd: MessageUI) {
		scope.launch {
			// Error and loading responses are ignored here, so nextCursor and the state flow keep
			// their previous values.
			repository.getChatThreadMessages(threadId, nextCursor).collect {
				if (it is Resource.ResourceSuccess) {
					val result = it.data
					nextCursor = result?.nextPageToken ?: ""
					repository.insertMessages(result?.messages ?: listOf())
				}
			}
		}
	}
}
