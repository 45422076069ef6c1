/*
 * Retrofit interface for fetching events one page at a time.
 */
package app.events.api

import app.events.models.EventsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface EventsApi {

    /**
     * Retrofit leaves a null filterId or date out of the query.
     */
    @GET("v2/s/[section_id]/events.json")
    suspend fun loadEvents(@Query("filter_id") filterId: Long?, @Query("date") date: String?, @Query("page_no") page: Int, @Query("page_size") pageSize: Int): Response<EventsResponse>
}
