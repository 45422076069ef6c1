/*
 * Exposes the current organization and tab as LiveData and a paged notifications list built over
 * OrganizationPagingFactory. The Listing bundles the paged list, load state and refresh state with
 * callbacks that invalidate, retry and cancel through the factory; refresh() and onCleared()
 * delegate to it.
 */
package app.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.di3.Resource
import app.factories.usecase.OrganizationRepository
import app.handlers.BaseViewModel
import app.models.SchoolsModel
import app.models.SectionModel
import app.organization.paging.OrganizationPagingFactory
import app.organization.paging.OrganizationPagingSource
import androidx.paging.DataSource
import app.pagination.Listing
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import notification.Notification

class NotificationsViewModel(
    organizationRepository: OrganizationRepository,
    private val notificationsDataSourceFactory: OrganizationPagingFactory
) :
    BaseViewModel() {

    /**
     * Only organizations with a positive id are emitted; others are dropped, not replaced.
     */
    val organizationLiveData = organizationRepository.currentOrganization
        .filter { schoolsModel: SchoolsModel -> schoolsModel.id > 0 }
        .asLiveData()

    /**
     * Null tabs are skipped before the id check, so the filter lambda never sees null.
     */
    val districtLiveData = organizationRepository.currentTab.filterNotNull()
        .filter { sectionModel: SectionModel -> sectionModel.id > 0 }
        .asLiveData()

    val notificationsPager: Listing<Notification>

    val notifications: LiveData<PagedList<Notification>>
        get() = this.notificationsPager.pagedList

    val notificationsState: LiveData<Resource<Any>>
        get() = this.notificationsPager.refreshState

    fun refresh() {
        this.notificationsPager.refresh()
    }

    override fun onCleared() {
        notificationsPager.clearCoroutineJobs()
    }

    init {
        // The first load asks for 60 items (three pages), later pages hold 20, and the next page
        // is fetched once the user is within 20 items of the end; with placeholders off the list
        // holds only loaded rows. The state LiveData use switchMap so they follow whichever source
        // the factory publishes after invalidation.
        this.notificationsPager = Listing(
            LivePagedListBuilder(
                notificationsDataSourceFactory as DataSource.Factory<Int, Notification>,
                PagedList.Config.Builder().setInitialLoadSizeHint(20 * 3).setPageSize(
                    20
                ).setPrefetchDistance(20).setEnablePlaceholders(false).build()
            ).build(),
            Transformations.switchMap(notificationsDataSourceFactory.liveData as LiveData<OrganizationPagingSource>) { it.state },
            Transformations.switchMap(notificationsDataSourceFactory.liveData as LiveData<OrganizationPagingSource>) { it.refreshState },
            { notificationsDataSourceFactory.invalidateSource() },
            { notificationsDataSourceFactory.retryLoad() }) { notificationsDataSourceFactory.cancelJob() }
    }
}
