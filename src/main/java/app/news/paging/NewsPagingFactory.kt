/*
 * Builds news list sources for the pagination layer, handing each new NewsPagingSource the
 * repository, mapper and current sourceId; only numbered-page sources are supported.
 */
package app.news.paging

import app.news.ArticlesSource
import app.news.NewsMapper
import app.pagination.BaseListDataSource
import app.pagination.PaginationFactory
import app.pagination.TokenBaseListDataSource

class NewsPagingFactory(
    private val repository: ArticlesSource,
    private val mapper: NewsMapper
) : PaginationFactory(0) {

    /**
     * Read only when a source is created, so a change applies to sources built afterwards; null is
     * passed through unchanged.
     */
    var sourceId: Long? = null

    @Suppress("UNCHECKED_CAST")
    override fun createListSource(): BaseListDataSource<Any, Any> {
        return NewsPagingSource(
            repository = repository,
            mapper = mapper,
            sourceId = sourceId
        ) as BaseListDataSource<Any, Any>
    }

    /**
     * Token-based paging is refused with UnsupportedOperationException.
     */
    override fun createPagedSource(): TokenBaseListDataSource<Any, Any> =
        throw UnsupportedOperationException("pages are numbered")
}
