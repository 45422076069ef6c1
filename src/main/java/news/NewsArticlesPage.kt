/*
 * Holds one page of news articles, its page number and page size.
 */
package news

import com.branelor.media.news.provider.domain.models.NewsArticle

class NewsArticlesPage(
    val directory: List<NewsArticle> = emptyList(),
    val page: Int = 1,
    val pageSize: Int = 1
)
