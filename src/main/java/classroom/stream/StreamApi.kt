/*
 * Retrofit interface for a class stream: paged stream and classwork lists, both parsed as
 * StreamListDTO, and per-post translation.
 */
package classroom.stream

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface StreamApi {

    /**
     * Paging is by token and size, narrowed by stream_type; all three query parameters are
     * required.
     */
    @GET("v1/classes/[class_id]/streams")
    suspend fun getStreams(
        @Query("page_token") pageToken: String,
        @Query("page_size") pageSize: Int,
        @Query("stream_type") streamType: String
    ): Response<StreamListDTO>

    /**
     * Same paging as getStreams, with a filter query in place of stream_type.
     */
    @GET("v1/classes/[class_id]/classwork")
    suspend fun getClasswork(
        @Query("page_token") pageToken: String,
        @Query("page_size") pageSize: Int,
        @Query("filter") filter: String
    ): Response<StreamListDTO>

    /**
     * streamId fills the path segment, and TranslateRequest is sent as the request body.
     */
    @POST("v1/streams/{streamId}/translate")
    suspend fun translate(
        @Path("streamId") streamId: String,
        @Body body: TranslateRequest
    ): Response<TranslatedPost>
}
