package app.posts.factory

import attachments.mapper.Navigator
import app.pagination.PaginationFactory
import app.pagination.TokenBaseListDataSource
import app.stream.ui.AttachmentsUIMapper
import app.stream.ui.StreamFilter

class PostListViewModelFactory(
    val repository: Navigator,
    val mapper: AttachmentsUIMapper
) : PaginationFactory(1) {

    var postFilter = StreamFilter.ALL_POSTS

    override fun createPagedSource(): TokenBaseListDataSource {
        return StreamsDataSource(repository, mapper, postFilter)
    }
}
