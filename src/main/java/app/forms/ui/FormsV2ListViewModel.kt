/*
 * Builds the paged list of forms and the load and refresh state that go with it. The source
 * factory supplies the pages, and each invalidation creates a new data source. The state streams
 * follow that source, and refresh, retry and cleanup are all handed to the factory.
 */
package app.forms.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.Transformations as b1_2
import androidx.lifecycle.j_2
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.di.store.FormMapper
import app.factories.usecase.OrganizationRepository
import app.forms.search.FormSearchSourceFactory
import app.handlers.BaseViewModel
import app.models.SchoolsModel
import app.pagination.BaseListDataSource
import app.pagination.Listing
import form3.FormUI
import kotlinx.coroutines.flow.filter

class FormsV2ListViewModel(
    organizationRepository : OrganizationRepository,
    val formsDataSource : FormSearchSourceFactory,
    val mapper : FormMapper
) : BaseViewModel() {

    val organization : LiveData<SchoolsModel> = organizationRepository.currentOrganization.filter {
        j_2.q(it.id)
    }.asLiveData()

    /**
     * Loads 90 items first and then 30 per page. The next page is fetched when 30 items remain,
     * with no placeholders and no cap on kept items.
     */
    val paginationConfig = PagedList.Config.Builder()
        .setPageSize(30)
        .setPrefetchDistance(30)
        .setEnablePlaceholders(false)
        .setInitialLoadSizeHint(30 * 3)
        .setMaxSize(PagedList.Config.MAX_SIZE_UNBOUNDED)
        .build()

    private val pageList = LivePagedListBuilder(
        formsDataSource as DataSource.Factory<Int, FormUI>,
        paginationConfig
    ).build()

    /**
     * switchMap re-subscribes to the newest data source's state after each invalidation.
     */
    private val formState = b1_2.switchMap(formsDataSource.liveData) { (it as BaseListDataSource<*, *>).state }

    private val paginationState = b1_2.switchMap(formsDataSource.liveData) { (it as BaseListDataSource<*, *>).refreshState }

    val pager = Listing(
            pagedList = pageList,
            resourceState = formState,
            refreshState = paginationState,
            refresh = { formsDataSource.invalidateSource() },
            retry = { formsDataSource.retryLoad() },
            clearCoroutineJobs = { formsDataSource.cancelJob() }
        )

    val pagedItems = pager.pagedList

    /**
     * Cancels the factory's running coroutine jobs when the view model is discarded.
     */
    override fun onCleared() {
        pager.clearCoroutineJobs()
    }
}
