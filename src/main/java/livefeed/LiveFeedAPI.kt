package livefeed

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The live feed of the selected section: photo and video posts, newest first, a page at a time. */
interface LiveFeedAPI {

    /**
     * A null filterId, page or pageSize leaves that query parameter out of the request.
     */
    @GET("v2/s/[section_id]/live_feeds.json")
    suspend fun getLiveFeeds(
        @Query("filter_id") filterId: Long?,
        @Query("page_no") page: Int?,
        @Query("page_size") pageSize: Int?
    ): Response<LiveFeedListResponse>
}
