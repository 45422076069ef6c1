/*
 * Holds live-feed screen state: organization and tab streams as LiveData, the chosen filter and
 * its options, and a paged feed built on AttachmentDataSourceFactory. pagingState bundles the
 * paged list with its load and refresh states plus refresh, retry and cancel actions that all go
 * to the factory. Choosing a filter stores it in selectedFilter, and getLiveFeedsList then pushes
 * its id into the factory and invalidates the source so paging starts over.
 */
package app.listeners

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import androidx.lifecycle.MutableLiveData as l0_2
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.attachments.paging.AttachmentDataSource
import app.attachments.paging.AttachmentDataSourceFactory
import app.livefeed.LiveFeed
import app.factories.IdentifiedNameFactory
import app.factories.usecase.OrganizationRepository
import app.handlers.BaseViewModel
import app.models.FilterModel
import app.pagination.Listing
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull

class LiveFeedViewModel(
    val liveFeedDataSourceFactory: AttachmentDataSourceFactory,
    organizationRepository: OrganizationRepository,
    val mapper: IdentifiedNameFactory,
) : BaseViewModel() {
    /**
     * Only non-null values with an id above 0 reach observers.
     */
    val organizationCount = organizationRepository.currentOrganization.filterNotNull()
        .filter { it.id > 0L }
        .asLiveData()
    val organizationStatus = organizationRepository.currentTab.filterNotNull()
        .filter { it.id > 0L }
        .asLiveData()

    var selectedFilter = l0_2<FilterModel?>()
    val selectedFilterData: LiveData<FilterModel?> = selectedFilter
    var filterOptions = l0_2<List<FilterModel>>()

    /**
     * Pages of 20 without placeholders, so the list holds loaded posts only. state and
     * refreshState switch to each new source the factory publishes, which must be an
     * AttachmentDataSource for the cast.
     */
    val pagingState = Listing(
        LivePagedListBuilder(
            liveFeedDataSourceFactory,
            PagedList.Config.Builder()
                .setPageSize(20)
                .setEnablePlaceholders(false)
                .build(),
        ).build(),
        Transformations.switchMap(liveFeedDataSourceFactory.liveData) { (it as AttachmentDataSource).state },
        Transformations.switchMap(liveFeedDataSourceFactory.liveData) { (it as AttachmentDataSource).refreshState },
        { liveFeedDataSourceFactory.invalidateSource() },
        { liveFeedDataSourceFactory.retryLoad() },
        { liveFeedDataSourceFactory.cancelJob() },
    )
    @Suppress("UNCHECKED_CAST")
    var pagedList = pagingState.pagedList as LiveData<PagedList<LiveFeed>>
        private set
    val networkState = pagingState.refreshState

    fun selectFilter(filterId: Long?) =
        selectedFilter.setValue(filterOptions.value?.firstOrNull { selected -> filterId?.let { selected.id == it } ?: false })

    /** The feed narrowed to the selected filter: the source reloads from its first page. */
    fun getLiveFeedsList(): LiveData<PagedList<LiveFeed>>? {
        // Ordered so the new id is in place before the source is invalidated; the same pagedList
        // LiveData is returned.
        liveFeedDataSourceFactory.conversationId = selectedFilter.value?.id
        liveFeedDataSourceFactory.invalidateSource()
        return pagedList
    }

    fun setPageList(list: LiveData<PagedList<LiveFeed>>) {
        pagedList = list
    }

    override fun onCleared() = pagingState.clearCoroutineJobs()
}
