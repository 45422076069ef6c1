package app.attachments.paging

import app.livefeed.LiveFeedList
import app.pagination.BaseListDataSource
import app.pagination.PaginationFactory
import di.network.AttachmentRepository

class AttachmentDataSourceFactory(val repository: AttachmentRepository) :
    PaginationFactory<LiveFeedList>(0) {
    var conversationId: Long? = null
    override fun createListSource(): BaseListDataSource<LiveFeedList> {
        return AttachmentDataSource(repository, conversationId)
    }
}
