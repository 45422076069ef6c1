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
) : NetworkBoundResource<NewsArticlesResponse, NewsArticlesPage>() {

    public override fun isFetchAllowed(): Boolean = false

    public override fun fromDisk(data: Any?): NewsArticlesPage? =
        NewsArticlesPage()

    public override fun fromCloud(data: Any?): NewsArticlesPage =
        with(source.mapper) {
            val response = data as NewsArticlesResponse?
            val articles = response?.articles
                ?.map {
                    NewsArticle(
                        it.id ?: 0L,
                        it.title.orEmpty(),
                        it.content.orEmpty(),
                        it.contentText.orEmpty(),
                        it.timeAgo.orEmpty(),
                        it.author.orEmpty(),
                        it.authorAvatar.orEmpty(),
                        it.coverImage.orEmpty(),
                        it.link.orEmpty(),
                        it.galleryImages ?: ArrayList()
                    )
                }
                .orEmpty()

            val meta = resolvePageKeys(response?.meta, articles.size, pageSize)

            NewsArticlesPage(articles, meta.first, meta.second)
        }

    public override suspend fun fetchCloud(): Response<NewsArticlesResponse> =
        with(source) { api.getArticles(filterId, page, pageSize) }

}
