package app.listeners

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import androidx.lifecycle.l0_2
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.attachments.paging.AttachmentDataSourceFactory
import app.factories.IdentifiedNameFactory
import app.factories.usecase.OrganizationRepository
import app.handlers.BaseViewModel
import app.models.FilterModel
import app.pagination.Listing
import kotlinx.coroutines.flow.filter
import xp.x_2

class LiveFeedViewModel(
    val liveFeedDataSourceFactory: AttachmentDataSourceFactory,
    organizationRepository: OrganizationRepository,
    val mapper: IdentifiedNameFactory,
) : BaseViewModel() {
    val organizationCount = x_2(organizationRepository.currentOrganizationState)
        .filter { it.id > 0L }
        .asLiveData()
    val organizationStatus = x_2(organizationRepository.currentTabState)
        .filter { it.id > 0L }
        .asLiveData()

    var selectedFilter = l0_2<FilterModel?>()
    val selectedFilterData: LiveData<FilterModel?> = selectedFilter
    var filterOptions = l0_2<List<FilterModel>>()

    val pagingState = Listing(
        LivePagedListBuilder(
            liveFeedDataSourceFactory,
            PagedList.Config.Builder()
                .setPageSize(20)
                .setEnablePlaceholders(false)
                .build(),
        ).build(),
        Transformations.switchMap(liveFeedDataSourceFactory.sourceLiveData) { it.networkState },
        Transformations.switchMap(liveFeedDataSourceFactory.sourceLiveData) { it.refreshState },
        { liveFeedDataSourceFactory.refresh() },
        { liveFeedDataSourceFactory.retry() },
        { liveFeedDataSourceFactory.clear() },
    )
    val pagedList = pagingState.pagedList
    val networkState = pagingState.refreshState

    fun selectFilter(filterId: Long?) =
        selectedFilter.l(filterOptions.value?.firstOrNull { selected -> filterId?.let { selected.id == it } ?: false })

    override fun onCleared() = pagingState.clear()
}
