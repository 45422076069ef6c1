package app.valsalin

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import androidx.paging.Config
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.chat.paging.ChatThreadsDataSourceFactory
import app.chat.paging.ChatThreadsPagingSource
import app.di3.Resource
import app.factories.IdentifiedName
import app.factories.IdentifiedNameFactory
import app.factories.usecase.OrganizationRepository
import app.feed.BaseFeedItem
import app.handlers.BaseViewModel
import app.models.SchoolsModel
import app.pagination.Listing
import app.galrorix.SchoolNotificationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ValsaLinViewModel(
    organizationRepository: OrganizationRepository,
    val valsaLinDataSourceFactory: ChatThreadsDataSourceFactory,
    schoolAppRepository: SchoolNotificationRepository,
    val mapper: IdentifiedNameFactory
) : BaseViewModel() {

    val organization = ValsaLinFlow(organizationRepository.currentOrganizationState).asLiveData()
    val selectedArticle = MutableLiveData<IdentifiedName>()

    private val articlesList = MutableLiveData<List<IdentifiedName>>()
    val articles: LiveData<List<IdentifiedName>> = articlesList

    val feedHolder: Listing<BaseFeedItem> by lazy {
        val config = Config(
            pageSize = 20,
            prefetchDistance = 20,
            enablePlaceholders = false,
            initialLoadSizeHint = 20 * 3
        )

        val pagedListBuilder = LivePagedListBuilder(valsaLinDataSourceFactory, config)

        val initialLoadingState = Transformations.map(valsaLinDataSourceFactory.liveData, FeedItemsMapper())
        val feedState = Transformations.map(valsaLinDataSourceFactory.liveData, FeedStateMapper())

        Listing(
            pagedList = pagedListBuilder.build(),
            resourceState = initialLoadingState,
            refreshState = feedState,
            refresh = { valsaLinDataSourceFactory.invalidateSource() },
            retry = { valsaLinDataSourceFactory.retryLoad() },
            clearCoroutineJobs = { valsaLinDataSourceFactory.cancelJob() }
        )
    }

    val pagedList = feedHolder.pagedList
    val networkState = feedHolder.refreshState

    override fun retry() {
        feedHolder.clearCoroutineJobs.invoke()
    }

    fun selectArticle(article: IdentifiedName?) {
        selectedArticle.value = articles.value?.find { article?.id == it.id }
        val id = selectedArticle.value?.id

        if (id != valsaLinDataSourceFactory.cursorFrom) {
            valsaLinDataSourceFactory.cursorFrom = id
        }

        valsaLinDataSourceFactory.invalidateSource()
    }

    class FeedItemsMapper : Function<ChatThreadsPagingSource, PagedList<BaseFeedItem>> {
        override fun apply(input: ChatThreadsPagingSource) = input.pagedList
    }

    class FeedStateMapper : Function<ChatThreadsPagingSource, Resource<Any>> {
        override fun apply(input: ChatThreadsPagingSource) = input.networkState
    }

    // Passes on only organizations with a positive id.
    class ValsaLinFilterCollector(
        private val downstream: FlowCollector<SchoolsModel>
    ) : FlowCollector<SchoolsModel> {
        override suspend fun emit(value: SchoolsModel) {
            if (value.id > 0) {
                downstream.emit(value)
            }
        }
    }

    class ValsaLinFlow(
        private val source: Flow<SchoolsModel>
    ) : Flow<SchoolsModel> {
        override suspend fun collect(collector: FlowCollector<SchoolsModel>) {
            source.collect(ValsaLinFilterCollector(collector))
        }
    }
}
