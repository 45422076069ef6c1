/*
 * Wraps a Gson-mapped list of news articles together with the paging metadata for that list.
 */
package app.news2

import com.google.gson.annotations.SerializedName
import app.response.PageResponse

data class NewsArticlesResponse(
    @SerializedName("articles")
    val articles: List<NewsArticleResponse>? = arrayListOf(),

    @SerializedName("meta")
    val meta: PageResponse? = null
    ) {

}
