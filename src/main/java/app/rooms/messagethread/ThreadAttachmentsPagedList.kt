/*
 * A view model that exposes thread attachments as a LiveData paged list, built by using the given
 * paging source factory as a DataSource.Factory with a fixed page configuration.
 */
package app.rooms.messagethread

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import app.pagination.TokenBaseListDataSource
import androidx.paging.PagedList
import app.attachment.ui.AttachmentUI
import app.chat.thread.MessageThreadPagingSourceFactory
import app.handlers.BaseViewModel

class ThreadAttachmentsPagedList (
    val datasourceFactory: MessageThreadPagingSourceFactory
) : BaseViewModel() {

    val pagedList: LiveData<PagedList<AttachmentUI>>

    init {
        // Loads pages of 20 items, with a first-load hint of 60 (three pages), and fetches more
        // when within 20 items of the end. With placeholders disabled, the list counts only loaded
        // items, and a max size of Int.MAX_VALUE keeps loaded pages from being dropped.
        val config = PagedList.Config.Builder()
            .setPageSize(20)
            .setPrefetchDistance(20)
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(60)
            .setMaxSize(Int.MAX_VALUE)
            .build()

        pagedList = LivePagedListBuilder(datasourceFactory as DataSource.Factory<Int, AttachmentUI>, config).build()

        // The mapped results are not kept.
        Transformations.switchMap(datasourceFactory.liveData as LiveData<TokenBaseListDataSource<*, *>>) {
            it.initialState
        }
        Transformations.switchMap(datasourceFactory.liveData as LiveData<TokenBaseListDataSource<*, *>>) {
            it.networkState
        }
    }
}
