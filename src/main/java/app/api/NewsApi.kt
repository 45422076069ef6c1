package app.api

import home.response.ValsaLinListResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The selected school's combined feed (articles and live-feed posts), a page at a time. */
interface NewsApi {

    /**
     * Retrofit leaves null query values out of the URL, so the first page can omit filter_id.
     */
    @GET("v2/o/[school_id]/combined_feed.json")
    suspend fun getFeed(
        @Query("category_id") categoryId: Long,
        @Query("filter_id") lastId: Long?,
        @Query("page_size") pageSize: Int?,
        @Query("page_no") pageNumber: Int?
    ): Response<ValsaLinListResponse>
}
