/*
 * Retrofit interface that fetches one page of menus; Retrofit leaves any query parameter passed as
 * null out of the URL.
 */
package app.classmenu.remote

import app.dining.model.MenusResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ClassSectionMenuApi {

    @GET("v2/s/[section_id]/menus.json")
    suspend fun getMenus(
        @Query("query_id") query_id: Long?,
        @Query("page_no") page: Int?,
        @Query("page_size") page_size: Int?
    ): Response<MenusResponse>

}
