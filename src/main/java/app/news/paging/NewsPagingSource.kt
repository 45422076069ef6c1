package app.news.paging

import app.news.ArticlesLoader
import app.news.ArticlesSource
import news.NewsArticlesPage
import app.news.NewsMapper
import com.branelor.media.news.ui.model.NewsUI
import app.pagination.BaseListDataSource
import app.di3.Resource
import kotlinx.coroutines.flow.Flow

class NewsPagingSource(
    private val repository: ArticlesSource,
    private val mapper: NewsMapper,
    private val sourceId: Long?
) : BaseListDataSource<NewsArticlesPage, NewsUI>() {

    override fun fetchPage(pageSize: Int, page: Int): Flow<Resource<NewsArticlesPage>> {
        return ArticlesLoader(
            repository = repository,
            page = page,
            sourceId = sourceId,
            pageSize = pageSize
        ).result
    }

    override fun toUiModels(data: NewsArticlesPage): List<NewsUI> {
        return data.articles.map { article ->
            NewsUI(
                id = article.id,
                title = article.title,
                content = article.content,
                contentText = article.content_text.orEmpty(),
                timeAgo = article.time_ago.orEmpty(),
                author = article.author.orEmpty(),
                authorAvatar = article.author_avatar.orEmpty(),
                coverImage = article.cover_image.orEmpty(),
                link = article.link.orEmpty(),
                galleryImages = article.gallery_images.orEmpty()
            )
        }
    }

    override fun getTotalCount(data: NewsArticlesPage): Int {
        return data.pageSize
    }

    override fun getPageSize(data: NewsArticlesPage): Int {
        return data.page
    }

}
