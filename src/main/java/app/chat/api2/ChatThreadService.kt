package app.chat.api2

import retrofit2.http.GET
import retrofit2.http.Query
import app.chat.model.ChatThreadsResponse
import retrofit2.Response

/**
 * Calls return the raw Response, so callers must check the HTTP status before reading the body.
 */
interface ChatThreadService {

    /**
     * List the chat threads for a class.
     *
     * @param pageToken   The page token of the next page to fetch.
     * @param pageSize    The maximum number of items to return.
     */
    @GET("v1/classes/[class_id]/chat_threads")
    suspend fun ListChatThreads(
        @Query("page_token") pageToken: String,
        @Query("page_size") pageSize: Int
    ): Response<ChatThreadsResponse>
}
