/*
 * Holds the dining screen's state: the current organization and tab as filtered flows, the menu
 * filters and the selected filter, and a paged list of Menu items built from
 * DiningDataSourceFactory. The init block connects a LivePagedListBuilder to the factory. It then
 * wraps the list, the load states and the refresh, retry and cancel actions in one Listing, which
 * the public pagedList and networkState come from. loadMenu sets the factory's filter id and then
 * refreshes, which runs the factory's invalidateSource. onCleared cancels the factory's jobs.
 */
package app.dining

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.dining2.DiningPaginationDataSource
import app.dining2.DiningDataSourceFactory
import app.di3.Resource
import app.factories.IdentifiedNameFactory
import app.factories.usecase.OrganizationRepository
import app.flow.MutableLiveStringFlow
import app.handlers.BaseViewModel
import app.models.FilterModel
import app.models.SchoolsModel
import app.models.SectionModel
import app.pagination.Listing
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import menu.Menu
import menu.MenuSource

@Suppress("UNCHECKED_CAST")
class DiningViewModel constructor(
    val diningDataSourceFactory: DiningDataSourceFactory,
    organizationRepository: OrganizationRepository,
    private val mapper: IdentifiedNameFactory
) :
    BaseViewModel() {

    /**
     * Emits only organizations whose id is above zero; OrganizationFlow drops the others coming
     * from the repository.
     */
    val organization: LiveData<SchoolsModel> =
        OrganizationFlow(
            source = MutableLiveStringFlow(source = organizationRepository.currentOrganization)
        ).asLiveData()


    /**
     * Applies the same filtering to the current tab: sections with an id of 0 or below are
     * dropped.
     */
    val organizationDetails: LiveData<SectionModel> =
        OrganizationDetailsFlow(
            source = MutableLiveStringFlow(source = organizationRepository.currentTab)
        ).asLiveData()

    val selectedItemData: MutableLiveData<Menu> = MutableLiveData()
    val selectedItem: LiveData<Menu> = selectedItemData

    private val selectedMenuData: MutableLiveData<FilterModel> = MutableLiveData()
    val selectedMenu: LiveData<FilterModel> = selectedMenuData

    val menusData: MutableLiveData<List<FilterModel>> =
        MutableLiveData()
    val menus: LiveData<List<FilterModel>> = menusData
    val filterMapper: IdentifiedNameFactory get() = mapper

    val listing: Listing<Menu>

    val pagedList: LiveData<PagedList<Menu>>

    val networkState: LiveData<Resource<Any>>

    val state: LiveData<MenuSource>

    init {

        // Placeholders are off, so the list holds only loaded items and grows page by page, 20
        // items per page.
        val pagedListConfig = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(20)
            .build()

        val livePagedList: LiveData<PagedList<Menu>> = LivePagedListBuilder(
            diningDataSourceFactory as DataSource.Factory<Int, Menu>, pagedListConfig
        ).build()

        // switchMap follows whichever DiningPaginationDataSource the factory's liveData last
        // emitted, so state observers move to a new source without subscribing again.
        val networkStateData =
            Transformations.switchMap(
                diningDataSourceFactory.liveData as LiveData<DiningPaginationDataSource>,
                NetworkStateMapper()
            )

        val refreshStateData =
            Transformations.switchMap(
                diningDataSourceFactory.liveData as LiveData<DiningPaginationDataSource>,
                RefreshStateMapper()
            )

        val refreshFunction = { diningDataSourceFactory.invalidateSource() }

        val retryFunction = { diningDataSourceFactory.retryLoad() }

        val clearCoroutineJobsFunction = { diningDataSourceFactory.cancelJob() }

        listing = Listing(
            pagedList = livePagedList,
            resourceState = networkStateData,
            refreshState = refreshStateData,
            refresh = refreshFunction,
            retry = retryFunction,
            clearCoroutineJobs = clearCoroutineJobsFunction

        )

        pagedList = listing.pagedList
        // networkState exposes the refresh state, not the per-page state held in
        // listing.resourceState.
        networkState = listing.refreshState
        state = diningDataSourceFactory.data.asLiveData()
    }

    override fun onCleared() {
        listing.clearCoroutineJobs()
    }

    /** Reloads the menus narrowed to [menu], or all of them without one. */
    fun loadMenu(menu: FilterModel?) {
        // The id is stored before the refresh call so it is already in place when invalidateSource
        // runs; a null menu leaves filterId null.
        diningDataSourceFactory.filterId = menu?.id
        listing.refresh()
    }

    fun retryAllFailed() = listing.retry()

    fun selectMenu(id: Long?) {
        // Finds the first filter in menus whose id equals id. A null id, an unset menus list or no
        // match all set the selection to null, which is how DiningClearLambda clears it.
        menusData.value?.firstOrNull {
            if (id != null) {
                it.id == id
            } else {
                false
            }
        }.also {
            selectedMenuData.value = it
        }
    }

    class NetworkStateMapper : Function<DiningPaginationDataSource, LiveData<Resource<Any>>> {
        override fun apply(input: DiningPaginationDataSource): LiveData<Resource<Any>> = input.state
    }

    class RefreshStateMapper : Function<DiningPaginationDataSource, LiveData<Resource<Any>>> {
        override fun apply(input: DiningPaginationDataSource): LiveData<Resource<Any>> {
            return input.refreshState
        }
    }

    class OrganizationDetailsFlow constructor(private val source: Flow<SectionModel>) :
        Flow<SectionModel> {
        override suspend fun collect(collector: FlowCollector<SectionModel>) {
            return source.collect(
                OrganizationDetailsCollector(
                    collector
                )
            )
        }

        class OrganizationDetailsCollector
        constructor(private val downstream: FlowCollector<SectionModel>) :
            FlowCollector<SectionModel> {
            override suspend fun emit(value: SectionModel) {
                // A value with an id of 0 or below is skipped without ending collection; for
                // example, ids 3, 0, 5 reach downstream as 3, 5.
                if (value.id > 0) {
                    downstream.emit(value)
                }
            }
        }
    }

    class OrganizationFlow constructor(private val source: Flow<SchoolsModel>) :
        Flow<SchoolsModel> {
        override suspend fun collect(collector: FlowCollector<SchoolsModel>) {
            return source.collect(
                OrganizationFilterCollector(
                    collector
                )
            )
        }

        class OrganizationFilterCollector
        constructor(private val downstream: FlowCollector<SchoolsModel>) :
            FlowCollector<SchoolsModel> {
            override suspend fun emit(value: SchoolsModel) {
                // Same rule as OrganizationDetailsCollector: only ids above zero pass.
                if (value.id > 0) {
                    downstream.emit(value)
                }
            }
        }
    }
}
