/*
 * Pages a message thread's attachments by token for the shared token-based list source. Each page
 * is fetched from the repository. Its messages are flattened into attachment UI items, each tagged
 * with its message's creation time. The page's position counts attachments, not messages.
 */
package app.chat.thread

import app.chat.messagethread.MessagesThreadRepository
import app.di3.Resource
import app.pagination.TokenBaseListDataSource
import app.rooms.messagethread.MessageThreadMapper
import app.attachment.ui.AttachmentUI
import chat.ChatThreadMessagesList
import kotlinx.coroutines.flow.Flow

internal class MessageThreadPagingSource(
    private val repository : MessagesThreadRepository,
    private val mapper: MessageThreadMapper,
    private val threadId: String?
) : TokenBaseListDataSource<AttachmentUI, ChatThreadMessagesList>() {

    override fun fetchPage(
        pageToken: String,
        pageSize: Int
    ): Flow<Resource<ChatThreadMessagesList>> {
        // A blank token means the first page, so no cursor is passed. A missing thread id is sent
        // as an empty string, and pageSize is not used.
        return repository.getChatThreadMessages(
            threadId.orEmpty(),
            if (pageToken.isBlank()) null else pageToken
        )
    }

    override fun toListItems(data: ChatThreadMessagesList): List<AttachmentUI> {
        return data.messages?.map { message ->
            message.messageAttachments.map { mapper.toMessageAttachmentUi(it, message.createdAt) }
        }?.flatten() ?: emptyList()
    }

    override fun nextToken(data: ChatThreadMessagesList): String {
        return data.nextPageToken ?: ""
    }

    override fun getPosition(data: ChatThreadMessagesList): Int {
        return data.messages?.flatMap {
            it.messageAttachments
        }?.size ?: 0
    }
}
