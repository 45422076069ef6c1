package app.chat.api2

import ar.f_2
import ar.t_2
import app.chat.model.ChatThreadsResponse
import yq.y

interface ChatThreadService {

    /**
     * List the chat threads for a class.
     *
     * @param pageToken   The page token of the next page to fetch.
     * @param pageSize    The maximum number of items to return.
     */
    @f_2("v1/classes/[class_id]/chat_threads")
    suspend fun ListChatThreads(
        @t_2("page_token") pageToken: String,
        @t_2("page_size") pageSize: Int
    ): y<ChatThreadsResponse>
}
