/*
 * Fills a paged message list from a PagedList boundary callback. When the list is empty or its
 * last item is reached, a coroutine on the given scope builds a flow from
 * FetchMessagesListContinuation and hands each emitted Resource to manageResource. Each successful
 * page is written to the repository's database, and the next-page token goes into the repository's
 * mutableStatus, which the next fetch reads as chatId. items reflects every emitted Resource,
 * while loadState changes only on refresh or in the cases manageResource allows.
 */
package messages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di3.Resource
import app.messages.FetchMessagesListContinuation
import app.messages.MessagesListRepository
import app.conversation.ConversationPage as MessageItem
import app.messages.remote.MessagesData
import androidx.paging.PagedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class MessagesListPagination(
    private val state : MessagesListRepository,
    private val scope: CoroutineScope
) : PagedList.BoundaryCallback<MessageItem>() {

    /**
     * Both LiveData start in the loading state before any fetch runs.
     */
    private val mutableItems = MutableLiveData<Resource<Any>>(Resource.ResourceLoading(Any()))
    private val mutableLoadState = MutableLiveData<Resource<Any>>(Resource.ResourceLoading(Any()))

    val items: LiveData<Resource<Any>> = mutableItems
    val loadState: LiveData<Resource<Any>> = mutableLoadState

    /**
     * Fetches a continuation page of 20 using the stored token, with requireChatId false; the
     * result never counts as a refresh.
     */
    override fun onItemAtEndLoaded(itemAtEnd: MessageItem) {
        scope.launch {
            flow(
                FetchMessagesListContinuation(
                    requireChatId = false,
                    chatId = state.status.value,
                    repository = state,
                    page = 20
                )
            ).collect{ manageResource(it,false)}
        }
    }

    /**
     * Runs when the list is empty: requireChatId is true and isRefresh is true, so loadState
     * always follows this result.
     */
    override fun onZeroItemsLoaded() {
        scope.launch {
            flow(
                FetchMessagesListContinuation(
                    requireChatId = true,
                    chatId = state.status.value,
                    repository = state,
                    page = 20
                )
            ).collect{ manageResource(it,true)}
        }
    }

    private suspend fun manageResource(resource: Resource<Any>?, isRefresh:Boolean) {
        when (resource) {
            is Resource.ResourceSuccess -> {
                // Throws ClassCastException if a success carries anything other than MessagesData.
                val response = resource.data as MessagesData
                state.insertOnDb(response.chatThreads)
                // For example, if the stored token is "p2" and the response returns "p2" or "",
                // the status becomes null.
                val next = response.nextPageToken
                // Keep the token only when it is new and non-empty, otherwise clear it
                if (next != state.status.value && next.isNotEmpty()) state.mutableStatus.value = next
                else state.mutableStatus.value = null
                val success = Resource.ResourceSuccess<Any>(Any())
                mutableItems.value =success
                // After the first success, later page successes leave loadState alone unless they
                // come from a refresh.
                if (mutableLoadState.value !is Resource.ResourceSuccess || isRefresh){
                    mutableLoadState.value = success
                }
            }

            is Resource.ResourceError -> {
                // A null message becomes an empty string; the code is passed through unchanged.
                val error = Resource.ResourceError<Any>(Any(), resource.message ?: "", resource.code)
                mutableItems.value = error
                // Errors reach loadState only on refresh or when it holds no value, so paging
                // failures show up only in items.
                if (mutableLoadState.value == null || isRefresh) {
                    mutableLoadState.value = error
                }
            }

            else -> {
                // Any other Resource, including null, is treated as loading.
                val loading = Resource.ResourceLoading<Any>(Any())
                mutableItems.value = loading
                if (mutableLoadState.value == null || isRefresh) {
                    mutableLoadState.value = loading
                }
            }
        }
    }
}
