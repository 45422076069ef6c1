/*
 * Declares a Retrofit suspend call that fetches one page of articles; Retrofit leaves null
 * arguments out of the query.
 */
package app.news

import app.news2.NewsArticlesResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ArticlesApi {

    @GET("v2/s/[section_id]/articles.json")
    suspend fun getArticles(
        @Query("filter_id") filter_id: Long?,
        @Query("page_no") page: Int?,
        @Query("page_size") page_size: Int?
    ): Response<NewsArticlesResponse>

}
