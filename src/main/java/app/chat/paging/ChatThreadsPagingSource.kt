/*
 * Adapts news paging to a numbered-page list source. fetchPage hands each request to a new
 * NewsPagingSource and returns its result flow. The extension overrides read the items, the total
 * count and the last page number from each returned ValsaLinList.
 */
package app.chat.paging

import app.di3.Resource
import app.feed.ValsaLinList
import app.pagination.BaseListDataSource
import app.provider3.NewsPagingSource
import app.provider3.NewsRepository
import app.feed.BaseFeedItem
import kotlinx.coroutines.flow.Flow as c_2

class ChatThreadsPagingSource(
    private val repository: NewsRepository,
    private val cursorFrom: Long?,
    private val cursorTo: Long
) : BaseListDataSource<BaseFeedItem, ValsaLinList>() {
    override fun ValsaLinList.toItems() = elements

    override fun ValsaLinList.totalCount() = totalCount

    override fun ValsaLinList.lastPage() = totalPages

    override fun fetchPage(pageNumber: Int, pageSize: Int): c_2<Resource<ValsaLinList>> {
        // The argument order here is cursorTo before cursorFrom, and pageSize before pageNumber.
        return NewsPagingSource(repository, cursorTo, cursorFrom, pageSize, pageNumber).result
    }
}
