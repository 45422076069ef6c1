/*
 * Builds the live paged list of a thread's messages. The DAO's page source is mapped per item with
 * MapperFunction and per page with MessageListMapper, then paged 20 at a time without
 * placeholders. A boundary callback supplies the list by fetching pages from the server.
 */
package app.chat.thread

import androidx.lifecycle.asLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.chat.messagethread.MapperFunction
import app.chat.messagethread.MessagesThreadRepository
import app.pagination.Listing
import app.rooms.messagethread.MessageThreadMapper
import com.branelor.rooms.message_thread.ui.models.MessageUI
import kotlinx.coroutines.CoroutineScope

class MessageThreadSource(
    val mapper: MessageThreadMapper,
    private val repository: MessagesThreadRepository
) {

    /** The thread's stored messages, newest first, with the server's pages loaded into the store at the ends. */
    fun getThreadMessages(threadId: String, scope: CoroutineScope): Listing<MessageUI> {
        val boundaryCallback = MessageThreadBoundaryCallback(scope, repository, threadId)
        val factory = repository.dao.observeItemPages(threadId)
            .map(MapperFunction(repository))
            .mapByPage(MessageListMapper(this))
        val pagedList = LivePagedListBuilder(
            factory,
            PagedList.Config.Builder().setPageSize(20).setEnablePlaceholders(false).build()
        ).setBoundaryCallback(boundaryCallback).build()
        val state = boundaryCallback.state.asLiveData()
        // The same state LiveData fills both state slots of the Listing, PageInvalidator provides
        // the refresh action, and the remaining two slots do nothing.
        return Listing(pagedList, state, state, PageInvalidator(pagedList), NoOpCallbackOne, NoOpCallbackTwo)
    }
}
