package app.forms.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.Transformations as b1_2
import androidx.lifecycle.j_2
import androidx.paging.Config
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.di.store.FormMapper
import app.factories.usecase.OrganizationRepository
import app.forms.search.FormSearchSourceFactory
import app.handlers.BaseViewModel
import app.models.SchoolsModel
import app.pagination.BaseListDataSource
import app.pagination.Listing
import kotlinx.coroutines.flow.filter

class FormsV2ListViewModel(
    organizationRepository : OrganizationRepository,
    val formsDataSource : FormSearchSourceFactory,
    val mapper : FormMapper
) : BaseViewModel() {

    val organization : LiveData<SchoolsModel> = organizationRepository.currentOrganizationState.filter {
        j_2.q(it.id)
    }.asLiveData()

    val paginationConfig = Config(
        pageSize = 30,
        prefetchDistance = 30,
        enablePlaceholders = false,
        initialLoadSizeHint = 30 * 3,
        maxSize = PagedList.Config.MAX_SIZE_UNBOUNDED
    )

    private val pageList = LivePagedListBuilder(
        formsDataSource,
        paginationConfig
    ).build()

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

    override fun onCleared() {
        pager.clearCoroutineJobs()
    }
}
