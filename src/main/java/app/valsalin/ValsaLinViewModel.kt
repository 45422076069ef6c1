/*
 * Backs a screen that combines the current organization, a selectable article list and a paged
 * feed. The organization flow passes through ValsaLinFlow, so only entries with a positive id
 * reach the LiveData. The feed is built from the data source factory, and its paged list, load
 * state and refresh state all follow whichever paging source the factory currently exposes.
 * Selecting an article sets the factory's cursor and invalidates the source, so the feed reloads
 * from that point.
 */
package app.valsalin

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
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

    val organization = ValsaLinFlow(organizationRepository.currentOrganization).asLiveData()
    val selectedArticle = MutableLiveData<IdentifiedName>()

    private val articlesList = MutableLiveData<List<IdentifiedName>>()
    val articles: LiveData<List<IdentifiedName>> = articlesList

    /**
     * Although lazy, it is built while the view model is constructed, because pagedList and
     * networkState below read it in their initializers.
     */
    val feedHolder: Listing<BaseFeedItem> by lazy {
        // Uses pages of 20 with prefetching 20 items ahead, a first load of 3 × 20 = 60 and no
        // placeholders.
        val config = PagedList.Config.Builder()
            .setPageSize(20)
            .setPrefetchDistance(20)
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(20 * 3)
            .build()

        val pagedListBuilder = LivePagedListBuilder(valsaLinDataSourceFactory, config)

        @Suppress("UNCHECKED_CAST")
        val sources = valsaLinDataSourceFactory.liveData as LiveData<ChatThreadsPagingSource>
        // switchMap moves to the state of each new paging source the factory publishes, for
        // example after invalidateSource, so observers never stay on a discarded source.
        val initialLoadingState = Transformations.switchMap(sources, FeedItemsMapper())
        val feedState = Transformations.switchMap(sources, FeedStateMapper())

        Listing(
            pagedList = @Suppress("UNCHECKED_CAST") (pagedListBuilder.build() as LiveData<PagedList<BaseFeedItem>>),
            resourceState = initialLoadingState,
            refreshState = feedState,
            refresh = { valsaLinDataSourceFactory.invalidateSource() },
            retry = { valsaLinDataSourceFactory.retryLoad() },
            clearCoroutineJobs = { valsaLinDataSourceFactory.cancelJob() }
        )
    }

    val pagedList = feedHolder.pagedList
    val networkState = feedHolder.refreshState

    fun retry() {
        feedHolder.retry.invoke()
    }

    fun selectArticle(article: IdentifiedName?) {
        // Matches the argument against the current list by id; a null argument, an empty list or
        // an unknown id yields null and clears the selection.
        val selected = articles.value?.find { article?.id == it.id }
        // Assigns only on change, so observers are not notified for a repeat selection.
        if (selected != selectedArticle.value) selectedArticle.value = selected
        val id = selectedArticle.value?.id

        if (id != valsaLinDataSourceFactory.cursorFrom) {
            valsaLinDataSourceFactory.cursorFrom = id
        }

        // Runs even when the cursor is unchanged, so every call reloads the feed.
        valsaLinDataSourceFactory.invalidateSource()
    }

    class FeedItemsMapper : Function<ChatThreadsPagingSource, LiveData<Resource<Any>>> {
        override fun apply(input: ChatThreadsPagingSource) = input.state
    }

    class FeedStateMapper : Function<ChatThreadsPagingSource, LiveData<Resource<Any>>> {
        override fun apply(input: ChatThreadsPagingSource) = input.refreshState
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
        /**
         * Wraps each collector separately, so every collection of this flow gets its own filter.
         */
        override suspend fun collect(collector: FlowCollector<SchoolsModel>) {
            source.collect(ValsaLinFilterCollector(collector))
        }
    }
}
