/*
 * Fetches attachment pages for one conversation and tells the list pagination base how to unpack
 * each LiveFeedList into items, a total count and a last page.
 */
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
    BaseListDataSource<Any, LiveFeedList>() {
    /**
     * Builds a new AttachmentRequest for every page; a null conversationId is passed through
     * unchanged.
     */
    override fun fetchPage(page: Int, pageSize: Int): Flow<Resource<LiveFeedList>> {
        return AttachmentRequest(repository, pageSize, conversationId, page).result
    }

    override fun LiveFeedList.toItems(): List<Any> {
        return liveFeed
    }

    override fun LiveFeedList.totalCount(): Int {
        return totalCount
    }

    /**
     * The last page number is taken as totalPages.
     */
    override fun LiveFeedList.lastPage(): Int {
        return totalPages
    }
}
