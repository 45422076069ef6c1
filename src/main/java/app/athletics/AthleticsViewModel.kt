/*
 * Drives the athletics screen. It builds a paged list from the scores source and exposes the load
 * state and error state of whichever data source is current. It also holds selection, detail and
 * filter state as LiveData. Date and filter changes are pushed into the source and then
 * invalidated, so paging rebuilds with the new settings. Section and school flows from the
 * organization repository are filtered to positive ids and exposed as LiveData.
 */
package app.athletics

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.navigation.ActionOnlyNavDirections
import com.branelor.southeastky.R
import app.athletics2.AthleticsScoresDataSource
import app.athletics2.AthleticsScoresSource
import app.calendar.sync.CalendarRepository
import app.calendar2.BaseCalendarViewModel
import app.di3.Resource
import app.factories.IdentifiedName
import app.factories.IdentifiedNameFactory
import app.factories.usecase.OrganizationRepository
import app.models.FilterModel
import app.models.SchoolsModel
import app.models.SectionModel
import app.pagination.Listing
import app.providers2.AthleticsScoreScheduleUI as AthleticsScoreSchedule
import androidx.paging.DataSource
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.ArrayList

/**
 * Covers the generic casts of the scores source in init, whose type arguments are not checked at
 * runtime.
 */
@Suppress("UNCHECKED_CAST")
class AthleticsViewModel(
    calendarRepository: CalendarRepository,
    organizationRepository: OrganizationRepository,
    val athleticsScoresSource: AthleticsScoresSource,
    val identifiedNameFactory: IdentifiedNameFactory
) : BaseCalendarViewModel(calendarRepository) {

    @JvmField
    val mutableFormsV2State = MutableLiveData<AthleticsScoreSchedule>()
    val formItem: LiveData<AthleticsScoreSchedule> = mutableFormsV2State

    @JvmField
    val mutableSelectedItemState = MutableLiveData<AthleticsScoreSchedule>()
    val selectedItem: LiveData<AthleticsScoreSchedule> = mutableSelectedItemState

    @JvmField
    val mutableDetailItem = MutableLiveData<AthleticsScoreSchedule>()
    val detailItem: LiveData<AthleticsScoreSchedule> = mutableDetailItem

    @JvmField
    val mutableOrgGroups = MutableLiveData<List<FilterModel>>()
    val orgGroups: LiveData<List<FilterModel>> = mutableOrgGroups

    /**
     * Holds the full set of groups that updateFilteredItems narrows into mutableOrgGroups.
     */
    @JvmField
    val mutableItems = MutableLiveData<List<FilterModel>>()

    /**
     * Starts as (false, false); reload sets it to (false, true).
     */
    @JvmField
    val mutableFlags = MutableLiveData(Pair(false, false))
    val flags: LiveData<Pair<Boolean, Boolean>> = mutableFlags

    val pagingController : Listing<AthleticsScoreSchedule>

    val pagedList: LiveData<PagedList<AthleticsScoreSchedule>>
    val networkState: LiveData<Resource<Any>>

    /**
     * The ids copied into the source on each selectDate call.
     */
    var filterIds = ArrayList<Long>()

    val filteredOrgs: LiveData<SectionModel>
    val filteredCounts: LiveData<SchoolsModel>

    init {

        // Pages of 20 with a prefetch distance of 20. The first load asks for 60 items. Without
        // placeholders, no null rows appear, and there is no cap on the items kept.
        val livePagedList: LiveData<PagedList<AthleticsScoreSchedule>> = LivePagedListBuilder(
            athleticsScoresSource as DataSource.Factory<Int, AthleticsScoreSchedule>,
            PagedList.Config.Builder()
                .setPageSize(PAGE_SIZE)
                .setPrefetchDistance(20)
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(PAGE_SIZE * 3)
                .setMaxSize(Int.MAX_VALUE)
                .build()
        ).build()

        // switchMap follows the newest data source the factory publishes, so the state always
        // comes from the live source and not from an invalidated one.
        val sourceState: LiveData<Resource<Any>> = Transformations.switchMap(athleticsScoresSource.liveData as LiveData<AthleticsScoresDataSource>, DataSourceStateMapper())
        val sourceErrorState: LiveData<Resource<Any>> = Transformations.switchMap(athleticsScoresSource.liveData as LiveData<AthleticsScoresDataSource>, DataSourceErrorMapper())

        // Listing bundles the list and both states with lambdas for refreshing (invalidate),
        // retrying and cancelling the source's job.
        pagingController = Listing(
            livePagedList,
            sourceState,
            sourceErrorState,
            { athleticsScoresSource.invalidateSource() },
            { athleticsScoresSource.retryLoad() }
        ) { athleticsScoresSource.cancelJob() }

        pagedList = pagingController.pagedList
        networkState = pagingController.refreshState

        // filterNotNull drops null tabs before the id filter sees them.
        filteredOrgs = SectionFilterFlow(organizationRepository.currentTab.filterNotNull()).asLiveData()
        filteredCounts = SchoolFilterFlow(organizationRepository.currentOrganization).asLiveData()
    }

    override fun refresh() {
        super.refresh()
        // Pending coroutine jobs are cleared after the base refresh has run.
        pagingController.clearCoroutineJobs()
    }

    override fun reload() {
        // Only changes the flags; nothing here reloads the data.
        mutableFlags.value = Pair(false, true)
    }

    override fun getEvents(): LiveData<List<FilterModel>> {
        return orgGroups
    }

    override fun selectDate(sortKey : String) {
        athleticsScoresSource.apply {
            // Clearing first stops ids from earlier calls from carrying over into the new filter.
            this.filterIds.clear()
            this.filterIds.addAll(this@AthleticsViewModel.filterIds)
            // The sort key is written only when it changes, but the source is invalidated every
            // time, so the paging rebuilds even for the same key.
            if (sortKey != this.sortKey) {
                this.sortKey = sortKey
            }
            invalidateSource()
        }
    }

    // Keeps only the stored groups whose id appears in the given items.
    fun updateFilteredItems(items: List<IdentifiedName>) {
        // Null stored groups or an empty items list both give an empty result. For example, stored
        // ids 1, 2 and 3 with item ids 2 and 5 keep only group 2. postValue lets this run off the
        // main thread.
        val filtered = mutableItems.value?.filter { item ->
            items.isNotEmpty() && items.any { it.id == item.id }
        } ?: emptyList()
        mutableOrgGroups.postValue(filtered)
    }

    class DataSourceStateMapper : Function<AthleticsScoresDataSource, LiveData<Resource<Any>>> {
        /**
         * Picks the source's state LiveData for the switchMap at init.
         */
        override fun apply(input: AthleticsScoresDataSource): LiveData<Resource<Any>> = input.state
    }

    class DataSourceErrorMapper : Function<AthleticsScoresDataSource, LiveData<Resource<Any>>> {
        /**
         * Picks the source's refreshState for the error switchMap.
         */
        override fun apply(input: AthleticsScoresDataSource): LiveData<Resource<Any>> = input.refreshState
    }

    // Passes on only sections with a positive id.
    class SectionFilterFlow(private val source: Flow<SectionModel>) : Flow<SectionModel> {

        /**
         * Each value from the source passes through Collector before reaching the downstream
         * collector.
         */
        override suspend fun collect(collector: FlowCollector<SectionModel>) =
            source.collect(Collector(collector))

        class Collector(private val collector: FlowCollector<SectionModel>) :
            FlowCollector<SectionModel> {

            override suspend fun emit(value: SectionModel) {
                // Ids of zero or below are dropped silently.
                if (value.id > 0) {
                    collector.emit(value)
                }
            }
        }
    }

    // Passes on only schools with a positive id.
    class SchoolFilterFlow(private val source: Flow<SchoolsModel>) : Flow<SchoolsModel> {

        override suspend fun collect(collector: FlowCollector<SchoolsModel>) =
            source.collect(Collector(collector))

        class Collector(private val collector: FlowCollector<SchoolsModel>) :
            FlowCollector<SchoolsModel> {

            override suspend fun emit(value: SchoolsModel) {
                if (value.id > 0) {
                    collector.emit(value)
                }
            }
        }
    }

    companion object {

        /**
         * Also sets the initial load to three pages, which is 60 items.
         */
        const val PAGE_SIZE = 20
    }

    // Events are created from the admin screen.
    fun onClickCreateEvent() = navigate(ActionOnlyNavDirections(R.id.action_athletics_to_admin))
}
