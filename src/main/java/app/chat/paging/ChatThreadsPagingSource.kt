package app.chat.paging

import app.di3.Resource
import app.feed.ValsaLinList
import app.pagination.BaseListDataSource
import app.provider3.NewsPagingSource
import app.provider3.NewsRepository
import xp.c_2

class ChatThreadsPagingSource(
    private val repository: NewsRepository,
    private val cursorFrom: Long?,
    private val cursorTo: Long
) : BaseListDataSource<ValsaLinList>() {
    override fun toItems(data: ValsaLinList) = data.elements

    override fun totalCount(data: ValsaLinList) = data.totalCount

    override fun lastPage(data: ValsaLinList) = data.totalPages

    override fun fetchPage(pageSize: Int, pageNumber: Int): c_2<Resource<ValsaLinList>> {
        return NewsPagingSource(repository, cursorTo, cursorFrom, pageSize, pageNumber).result
    }
}
