package app.chat.thread

import app.chat.messagethread.MessagesThreadRepository
import app.pagination.PaginationFactory
import app.pagination.TokenBaseListDataSource
import app.rooms.messagethread.MessageThreadMapper
import chat.ChatThreadMessagesList

class MessageThreadPagingSourceFactory(
    private val repository : MessagesThreadRepository,
    private val mapper: MessageThreadMapper
) : PaginationFactory<ChatThreadMessagesList, AttachmentUI>(1){

    var threadId : String? = null

    override fun createPagedSource(): TokenBaseListDataSource<ChatThreadMessagesList> {
        return MessageThreadPagingSource(
            repository = repository,
            mapper = mapper,
            threadId = threadId
        )
    }
}
