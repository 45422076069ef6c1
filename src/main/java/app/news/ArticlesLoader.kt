/*
 * Builds one page of news articles from a single network call, using the source's API to fetch and
 * its mapper for paging. The cloud response becomes NewsArticle values with defaults for missing
 * fields, while the disk path always yields an empty page.
 */
package app.news

import app.fetch.NetworkBoundResource
import news.NewsArticlesPage
import app.news2.NewsArticlesResponse
import com.branelor.media.news.provider.domain.models.NewsArticle
import retrofit2.Response

class ArticlesLoader(
    private val source: ArticlesSource,
    private val pageSize: Int,
    private val filterId: Long?,
    private val page: Int
) : NetworkBoundResource<NewsArticlesPage, NewsArticlesResponse, NewsArticlesResponse>() {

    public override fun isFetchAllowed(): Boolean = false

    public override fun fromDisk(data: NewsArticlesResponse?): NewsArticlesPage =
        NewsArticlesPage()

    public override fun fromCloud(data: NewsArticlesResponse?): NewsArticlesPage =
        with(source.mapper) {
            val response = data
            // A null response or a null article list gives an empty list; a missing id becomes 0
            // and missing text fields become empty strings.
            val articles = response?.articles
                ?.map {
                    NewsArticle(
                        it.getId() ?: 0L,
                        it.getTitle().orEmpty(),
                        it.getContent().orEmpty(),
                        it.getContentText().orEmpty(),
                        it.getTimeAgo().orEmpty(),
                        it.getAuthor().orEmpty(),
                        it.getAuthorAvatar().orEmpty(),
                        it.getCoverImage().orEmpty(),
                        it.getLink().orEmpty(),
                        it.getGalleryImages() ?: ArrayList()
                    )
                }
                .orEmpty()

            // For example, 3 mapped articles with pageSize 20 pass 3 and 20 here, and the returned
            // pair fills the page's last two arguments.
            val meta = mapPaging(response?.meta, articles.size, pageSize)

            NewsArticlesPage(articles, meta.first, meta.second)
        }

    public override suspend fun fetchCloud(): Response<NewsArticlesResponse> =
        with(source) { api.getArticles(filterId, page, pageSize) }

}
