/*
 * Declares the Retrofit endpoints for chat threads, class attendees, message translation and paged
 * thread messages. Each call is a suspend function returning a Retrofit Response, so a non-2xx
 * status arrives as an unsuccessful Response to check rather than as a thrown exception.
 */
package app.chat.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import app.chat.dto.CreateChatThreadRequestBodyDTO
import app.chat.dto.FindChatThreadRequestBodyDTO
import app.chat.dto.ParticipantListDTO
import app.chat.dto.TranslateMessageRequestDTO
import app.chat.dto.TranslateMessageResponseDTO
import app.chat.dto.ChatThreadMessagesDTO

import app.chat.model.ChatThreadDTO

import retrofit2.Response

interface ChatThreadApi {

     /**
      * Sends the search criteria as a JSON body and gets back the matching thread.
      */
     @POST("v1/chat_threads/find")
     suspend fun findChatThread(@Body body: FindChatThreadRequestBodyDTO): Response<ChatThreadDTO>

    /**
     * Posts a new thread's details and gets back the created thread in the same thread type.
     */
    @POST("v1/chat_threads")
    suspend fun createChatThread(
        @Body body: CreateChatThreadRequestBodyDTO
    ): Response<ChatThreadDTO>

    @GET("v1/classes/[class_id]/attendees")
    suspend fun getClassAttendees(): Response<ParticipantListDTO>

    // Translate message
    @POST("v1/messages/{message_id}/translate")
    suspend fun translateMessage(
        @Path("message_id") messageId: String,
        @Body body: TranslateMessageRequestDTO
    ): Response<TranslateMessageResponseDTO>


    /**
     * The thread id fills the path segment. Both query values are non-null, so page_token and
     * filter are sent on every request.
     */
    @GET("v1/chat_threads/{chat_thread_id}/messages")
    suspend fun getChatMessages(
        @Path("chat_thread_id") chatThreadId: String,
        @Query("page_token") nextPageToken: String,
        @Query("filter") filter: String
    ): Response<ChatThreadMessagesDTO>
}
