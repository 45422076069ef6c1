/*
 * Declares the Retrofit call that fetches one page of scores and schedules for the given filter
 * ids and date.
 */
package schedules

import athletics.AthleticsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ScheduleApi {

    @GET("v2/s/[section_id]/scores_schedules.json")
    suspend fun fetchScoresSchedules(
        @Query("filter_id") filterIds: String,
        @Query("date") date: String,
        @Query("page_no") page: Int?,
        @Query("page_size") pageSize: Int?
    ): Response<AthleticsResponse>
}
