/*
 * Builds token-keyed paged sources of stream posts from the navigator, mapper and current filter;
 * changeType stores the new filter before invalidating, so the next createPagedSource call builds
 * StreamsDataSource with it.
 */
package app.posts.factory

import attachments.mapper.Navigator
import app.pagination.BaseListDataSource
import app.pagination.PaginationFactory
import app.pagination.TokenBaseListDataSource
import app.stream.ui.AttachmentsUIMapper
import app.stream.ui.StreamFilter

class PostListViewModelFactory(
    val repository: Navigator,
    val mapper: AttachmentsUIMapper
) : PaginationFactory(1) {

    var postFilter = StreamFilter.ALL_POSTS

    fun changeType(filter: StreamFilter) {
        postFilter = filter
        invalidateSource()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createPagedSource(): TokenBaseListDataSource<Any, Any> {
        return StreamsDataSource(repository, mapper, postFilter) as TokenBaseListDataSource<Any, Any>
    }

    /**
     * Every call throws, since this factory supplies only the token-keyed paged source.
     */
    override fun createListSource(): BaseListDataSource<Any, Any> =
        throw UnsupportedOperationException("pages are keyed by token")
}
