package app.news.paging

import app.news.ArticlesSource
import app.news.NewsMapper
import app.pagination.BaseListDataSource
import app.pagination.PaginationFactory

class NewsPagingFactory(
    private val repository: ArticlesSource,
    private val mapper: NewsMapper
) : PaginationFactory(0) {

    var sourceId: Long? = null

    override fun createListSource(): BaseListDataSource<*, *> {
        return NewsPagingSource(
            repository = repository,
            mapper = mapper,
            sourceId = sourceId
        )
    }
}
