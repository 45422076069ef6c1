/*
 * Builds token-paged sources for one message thread for the pagination framework. Set threadId
 * before a source is created, because each source copies the value it sees at creation.
 */
package app.chat.thread

import app.chat.messagethread.MessagesThreadRepository
import app.attachment.ui.AttachmentUI
import app.pagination.BaseListDataSource
import app.pagination.PaginationFactory
import app.pagination.TokenBaseListDataSource
import app.rooms.messagethread.MessageThreadMapper
import chat.ChatThreadMessagesList

class MessageThreadPagingSourceFactory(
    private val repository : MessagesThreadRepository,
    private val mapper: MessageThreadMapper
) : PaginationFactory(1){

    var threadId : String? = null

    @Suppress("UNCHECKED_CAST")
    override fun createPagedSource(): TokenBaseListDataSource<Any, Any> {
        return MessageThreadPagingSource(
            repository = repository,
            mapper = mapper,
            threadId = threadId
        ) as TokenBaseListDataSource<Any, Any>
    }

    /**
     * Only token paging is offered, so asking for a list source always throws.
     */
    override fun createListSource(): BaseListDataSource<Any, Any> =
        throw UnsupportedOperationException("pages are keyed by token")
}
