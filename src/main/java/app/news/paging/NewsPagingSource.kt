/*
 * Loads news pages by number and turns them into NewsUI items for the list. fetchPage starts an
 * ArticlesLoader for the requested page and size, filtered by the sourceId fixed at construction,
 * and returns its flow of Resource-wrapped pages. The toItems, totalCount and lastPage extensions
 * then read each loaded NewsArticlesPage for the base list source.
 */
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
) : BaseListDataSource<NewsUI, NewsArticlesPage>() {

    override fun fetchPage(page: Int, pageSize: Int): Flow<Resource<NewsArticlesPage>> {
        return ArticlesLoader(
            source = repository,
            page = page,
            filterId = sourceId,
            pageSize = pageSize
        ).flow
    }

    /**
     * Maps each article in directory one to one; nullable text fields, link and gallery_images are
     * replaced with empty values, so NewsUI never receives null for them.
     */
    override fun NewsArticlesPage.toItems(): List<NewsUI> {
        return directory.map { article ->
            NewsUI(
                id = article.id,
                title = article.title,
                content = article.content,
                content_text = article.content_text.orEmpty(),
                time_ago = article.time_ago.orEmpty(),
                author = article.author.orEmpty(),
                author_avatar = article.author_avatar.orEmpty(),
                cover_image = article.cover_image.orEmpty(),
                link = article.link.orEmpty(),
                gallery_images = article.gallery_images.orEmpty()
            )
        }
    }

    override fun NewsArticlesPage.totalCount(): Int {
        return pageSize
    }

    override fun NewsArticlesPage.lastPage(): Int {
        return page
    }

}
