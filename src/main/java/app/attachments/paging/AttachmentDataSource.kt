package app.attachments.paging

import app.di3.Resource
import app.livefeed.LiveFeedList
import app.pagination.BaseListDataSource
import di.network.AttachmentRepository
import di.network.AttachmentRequest
import kotlinx.coroutines.flow.Flow

class AttachmentDataSource(
    val repository: AttachmentRepository,
    val conversationId: Long?
) :
    BaseListDataSource<LiveFeedList>() {
    override fun fetchPage(page: Int, pageSize: Int): Flow<Resource<LiveFeedList>> {
        return AttachmentRequest(repository, pageSize, conversationId, page).result
    }

    override fun toItems(data: LiveFeedList): List<Any?> {
        return data.liveFeed
    }

    override fun totalCount(data: LiveFeedList): Int {
        return data.totalCount
    }

    override fun lastPage(data: LiveFeedList): Int {
        return data.totalPages
    }
}
