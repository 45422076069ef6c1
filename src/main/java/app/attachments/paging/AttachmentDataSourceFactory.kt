/*
 * Builds attachment list sources for the pagination layer; only page-numbered sources exist, so
 * asking for a token-based source throws.
 */
package app.attachments.paging

import app.livefeed.LiveFeedList
import app.pagination.BaseListDataSource
import app.pagination.PaginationFactory
import app.pagination.TokenBaseListDataSource
import di.network.AttachmentRepository

class AttachmentDataSourceFactory(val repository: AttachmentRepository) :
    PaginationFactory(0) {
    /**
     * Read only when a source is created, so set it first; sources already made keep the value
     * they were built with.
     */
    var conversationId: Long? = null
    @Suppress("UNCHECKED_CAST")
    override fun createListSource(): BaseListDataSource<Any, Any> {
        return AttachmentDataSource(repository, conversationId) as BaseListDataSource<Any, Any>
    }

    override fun createPagedSource(): TokenBaseListDataSource<Any, Any> =
        throw UnsupportedOperationException("pages are numbered")
}
