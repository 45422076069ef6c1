/*
 * Holds the news screen's state: a paged list of NewsUI built from a paging factory, plus load and
 * refresh state taken from the factory's current source. It also holds the filters and the
 * selected filter, and the current organization and district as LiveData. The Listing groups the
 * paged list with refresh, retry and cancel actions, each of which calls the factory. selectFilter
 * looks filters up in filterList by id, so filterList must have a value before a selection can
 * succeed. Two private Flow wrappers sit in front of the organization and district LiveData.
 */
package db

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.branelor.media.news.ui.model.NewsUI
import app.handlers.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import androidx.paging.DataSource
import app.news.NewsMapper
import app.models.FilterModel
import app.models.SchoolsModel
import app.models.SectionModel
import app.pagination.Listing
import app.news.paging.NewsPagingFactory
import app.news.paging.NewsPagingSource
import app.factories.usecase.OrganizationRepository
import app.di3.Resource

@Suppress("UNCHECKED_CAST")
class NewsViewModel(
    organizationRepository: OrganizationRepository,
    val newsDataSourceFactory: NewsPagingFactory,
    val mapper: NewsMapper,
) : BaseViewModel() {

    /**
     * Cancels the factory's work when the view model is cleared. pager is assigned in init, so it
     * is always set by this point.
     */
    override fun onCleared() {
        pager.clearCoroutineJobs()
    }

    /**
     * Only organizations with a positive id reach this LiveData, through the member extension
     * declared below.
     */
    val organizationLiveData = organizationRepository.currentOrganization.OrganizationFilterFlow().asLiveData()
    /**
     * Null tabs are removed first, then districts whose id is not positive.
     */
    val districtLiveData = organizationRepository.currentTab.filterNotNull().DistrictFilterFlow().asLiveData()

    /**
     * selectFilter writes this; readers use the read-only selectedFilter.
     */
    var selectedFilterLiveData = MutableLiveData<FilterModel?>()
    val selectedFilter: LiveData<FilterModel?> = selectedFilterLiveData
    /**
     * Nothing in this class fills filterList. Until it holds a list, selectFilter always stores
     * null.
     */
    var filterList = MutableLiveData<List<FilterModel>>()

    val pager: Listing<NewsUI>

    val pagedList: LiveData<PagedList<NewsUI>>
    val networkState: LiveData<Resource<Any>>

    init {

        // With pages of 20, the first load asks for 60 items, and the next page is fetched when 20
        // unseen items remain. Placeholders are off, so the list holds only loaded items, and
        // Int.MAX_VALUE puts no practical cap on its size.
        val config = PagedList.Config.Builder()
                .setPageSize(20)
                .setInitialLoadSizeHint(20 * 3)
                .setEnablePlaceholders(false)
                .setPrefetchDistance(20)
                .setMaxSize(Int.MAX_VALUE)
                .build()

        // Each time the current source is invalidated, the builder asks the factory for a new
        // source and emits a new PagedList.
        val livePagedList = LivePagedListBuilder(newsDataSourceFactory as DataSource.Factory<Int, NewsUI>, config).build()

        // switchMap follows the factory's latest source, so after a refresh observers move to the
        // new source's state rather than staying on the old one.
        val mutableList: LiveData<Resource<Any>> = Transformations.switchMap(newsDataSourceFactory.liveData as LiveData<NewsPagingSource>) { newsPagingSource: NewsPagingSource -> newsPagingSource.state }
        // The refresh state uses the same pattern and becomes the public networkState.
        val networkState: LiveData<Resource<Any>> = Transformations.switchMap(newsDataSourceFactory.liveData as LiveData<NewsPagingSource>) { newsPagingSource: NewsPagingSource -> newsPagingSource.refreshState }

        // refresh, retry and clearCoroutineJobs each call one factory method, so callers never
        // touch the factory directly.
        pager = Listing(
                pagedList = livePagedList,
                resourceState = mutableList,
                refreshState = networkState,
                refresh = { newsDataSourceFactory.invalidateSource() },
                retry = { newsDataSourceFactory.retryLoad() },
                clearCoroutineJobs = { newsDataSourceFactory.cancelJob() }
        )
        pagedList = pager.pagedList
        this.networkState = pager.refreshState
    }

    /**
     * Example: with filters of id 3 and 5, selectFilter(5) selects the id-5 entry, while null, an
     * unknown id or an unloaded list all store null. setValue must be called on the main thread.
     */
    fun selectFilter(filterId: Long?) {
        this.selectedFilterLiveData.setValue(filterList.value
                ?.find {
                    (filterId != null) && (filterId == it.id)
                }
        )
    }

    // Passes on only the values whose id is positive.
    private class DistrictFilterFlow(
            private val upstream: Flow<SectionModel>
    ) : Flow<SectionModel> {
        private class DistrictFilterCollector(
                private val downstream: FlowCollector<SectionModel>
        ) : FlowCollector<SectionModel> {
            /**
             * Values with an id of 0 or less are dropped without an error, and upstream collection
             * carries on.
             */
            override suspend fun emit(value: SectionModel) {
                if (value.id > 0)
                    downstream.emit(value)
            }
        }

        /**
         * Nothing is read from upstream until collect is called, and each collection wraps its
         * collector in a new filter.
         */
        override suspend fun collect(collector: FlowCollector<SectionModel>) {
            upstream.collect(DistrictFilterCollector(collector))
        }
    }

    /**
     * As a member extension, this lets the property initializers above apply the filter in chained
     * form.
     */
    private fun Flow<SectionModel>.DistrictFilterFlow(): Flow<SectionModel> =
            DistrictFilterFlow(this)

    // Passes on only the values whose id is positive.
    private class OrganizationFilterFlow(
            private val upstream: Flow<SchoolsModel>
    ) : Flow<SchoolsModel> {
        private class OrganizationFilterCollector(
                private val downstream: FlowCollector<SchoolsModel>
        ) : FlowCollector<SchoolsModel> {
            /**
             * The same id rule as for districts applies: only values above 0 are passed on.
             */
            override suspend fun emit(value: SchoolsModel) {
                if (value.id > 0)
                    downstream.emit(value)
            }
        }

        override suspend fun collect(collector: FlowCollector<SchoolsModel>) {
            upstream.collect(OrganizationFilterCollector(collector))
        }
    }

    /**
     * Wraps an organization flow so the property initializer can chain it like an operator.
     */
    private fun Flow<SchoolsModel>.OrganizationFilterFlow(): Flow<SchoolsModel> =
            OrganizationFilterFlow(this)

}
