/*
 * A page of chat threads with paging tokens and counts; the defaults give an empty single page.
 */
package app.messages.remote

import app.chat.model.ChatPageModel

data class MessagesData(
    val chatThreads: List<ChatPageModel> = emptyList(),
    val nextPageToken: String = "",
    val previousPageToken: String = "",
    val totalItems: Int = 0,
    val totalPages: Int = 1
)
