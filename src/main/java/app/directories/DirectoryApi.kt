/*
 * Retrofit calls for directory data, one a text search and one a paged list, each optionally
 * narrowed by a filter id.
 */
package app.directories

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

import staff.response.StaffDirectoryResponse

interface DirectoryApi {

    /**
     * Takes no page arguments, so results are not paged here; Retrofit leaves a null filter or
     * query out of the URL.
     */
    @GET("v2/s/[section_id]/directories/search")
    suspend fun searchDirectories(
        @Query("filter_id")
        filterId: Long?,
        @Query("q")
        searchText: String?,
    ): Response<StaffDirectoryResponse>

    @GET("v2/s/[section_id]/directories.json")
    suspend fun getDirectories(
        @Query("filter_id")
        filterId: Long?,
        @Query("page_no")
        page: Int?,
        @Query("page_size")
        pageSize: Int?,
    ): Response<StaffDirectoryResponse>
}
