/*
 * Builds numbered-page list sources for chat threads. Each source copies cursorFrom and cursorTo
 * when it is created, so set them first; the token-based variant is not supported.
 */
package app.chat.paging

import androidx.lifecycle.j_2
import app.feed.ValsaLinList
import app.pagination.BaseListDataSource
import app.pagination.PaginationFactory
import app.pagination.TokenBaseListDataSource
import app.provider3.NewsRepository

class ChatThreadsDataSourceFactory(
    private val repository: NewsRepository
) : PaginationFactory(0) {
    var cursorFrom: Long? = null
    var cursorTo: Long? = null
    @Suppress("UNCHECKED_CAST")
    override fun createListSource(): BaseListDataSource<Any, Any> {
        // The unchecked cast widens the typed source to the Any-typed source declared by the base
        // factory.
        return ChatThreadsPagingSource(repository, cursorFrom, j_2.A(cursorTo)) as BaseListDataSource<Any, Any>
    }

    /**
     * Throws UnsupportedOperationException on every call, so callers must use createListSource
     * with this factory.
     */
    override fun createPagedSource(): TokenBaseListDataSource<Any, Any> =
        throw UnsupportedOperationException("pages are numbered")
}
