/*
 * Adapts a Flow-based page fetcher to the Paging library's PageKeyedDataSource, keyed by page
 * numbers that start at 1. loadInitial and loadAfter both launch fetchPage on a coroutine scope
 * tied to job. Each emitted Resource goes to a collector that passes the items to the Paging
 * callback and publishes loading, success or error to state (and, for the first page, to
 * refreshState). The collector also stores or clears a retryAction that re-runs the failed load.
 * Subclasses supply fetchPage plus the lastPage, totalCount and toItems readings of a fetched
 * result, and invalidate cancels the scope.
 */
package app.pagination

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import app.di3.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

abstract class BaseListDataSource<ListItem : Any, DomainType : Any> :
    PageKeyedDataSource<Int, ListItem>() {

    /**
     * Parent of scope, so cancelling it, as PaginationFactory.cancelJob does, cancels every
     * coroutine launched here; as a SupervisorJob, one failed child does not cancel the others.
     */
    val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Default + job)
    /**
     * Set when a load fails to an action that repeats that same load with its original params and
     * callback, and cleared on success; PaginationFactory.retryLoad takes and clears it before
     * invoking it.
     */
    var retryAction: (() -> Any)? = null

    /**
     * Backing value for state; every load reports here, while mutableRefreshState is written only
     * by the initial load.
     */
    private val mutableState: MutableLiveData<Resource<Any>> = MutableLiveData()
    private val mutableRefreshState: MutableLiveData<Resource<Any>> = MutableLiveData()

    val state: LiveData<Resource<Any>> = mutableState
    val refreshState: LiveData<Resource<Any>> = mutableRefreshState

    override fun invalidate() {
        super.invalidate()
        // Cancelling scope stops fetches still running for this source at their next suspension
        // point.
        scope.cancel()
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, ListItem>
    ) {
        // nothing is prepended; only later pages are loaded
        return
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, ListItem>
    ) {
        // Runs off the caller's thread; params.key is the page number handed out as the next key
        // by the previous onResult.
        scope.launch(Dispatchers.Default) {
            fetchPage(params.key, params.requestedLoadSize).collect(LoadAfterCollector(callback, params))
        }
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, ListItem>
    ) {
        scope.launch(Dispatchers.Default) {
            // The first page is always page 1 and asks for a third of requestedLoadSize, so a
            // requestedLoadSize of 30 fetches 10 items.
            fetchPage(1, params.requestedLoadSize / 3).collect(LoadInitialCollector(callback, params))
        }
    }

    inner class LoadInitialCollector(
        private val callback: LoadInitialCallback<Int, ListItem>,
        private val params: LoadInitialParams<Int>
    ) : FlowCollector<Resource<DomainType>> {
        override suspend fun emit(value: Resource<DomainType>) {
            when (value) {
                is Resource.ResourceSuccess -> {
                    retryAction = null
                    val items = value.data.toItems()
                    // With an empty page, onResult is not called for this load.
                    if (items.isNotEmpty()) {
                        // Passes position 0, the reported total as the list size and no previous
                        // key. The next key is 2 only when the total exceeds the first page's
                        // count: with a count of 10, a total of 25 gives 2, and a total of 8 gives
                        // null and paging stops.
                        callback.onResult(
                            items,
                            0,
                            value.data.totalCount(),
                            null,
                            if (value.data.totalCount() > (params.requestedLoadSize / 3))
                                2
                            else
                                null
                        )
                    }

                    val newValue = Resource.ResourceSuccess(Any())
                    // Set on the main thread after the page the callback posted, so the list holds it when the state arrives
                    ArchTaskExecutor.getInstance().postToMainThread {
                        mutableState.value = newValue
                        mutableRefreshState.value = newValue
                    }
                }
                is Resource.ResourceError -> {
                    // Keeps the same params and callback so that a retry through LoadInitialAction
                    // re-runs exactly this load.
                    retryAction = LoadInitialAction(this@BaseListDataSource, params, callback)
                    // The data is replaced by a plain Any to fit Resource<Any>, while message and
                    // code are carried over.
                    val error = Resource.ResourceError(Any(), value.message, value.code)
                    mutableState.postValue(error)
                    mutableRefreshState.postValue(error)
                }
                else -> {
                    // Any other Resource is treated as loading.
                    val loading = Resource.ResourceLoading(Any())
                    mutableState.postValue(loading)
                    mutableRefreshState.postValue(loading)
                }
            }
        }
    }

    /**
     * Handles each Resource for a later page, reporting only to state, so refreshState stays as
     * the initial load left it.
     */
    inner class LoadAfterCollector(
        private val callback: LoadCallback<Int, ListItem>,
        private val params: LoadParams<Int>
    ) : FlowCollector<Resource<DomainType>> {
        override suspend fun emit(value: Resource<DomainType>) {
            when (value) {
                is Resource.ResourceSuccess -> {
                    retryAction = null
                    val items = value.data.toItems()
                    // The next key is one past the current page unless that exceeds lastPage: at
                    // key 3 with lastPage 3 it is null and loading ends, and with lastPage 5 it is
                    // 4.
                    val lastPage = if ((params.key + 1) > value.data.lastPage())
                        null
                    else
                        params.key + 1
                    callback.onResult(items, lastPage)
                    mutableState.postValue(Resource.ResourceSuccess(Any()))
                }
                is Resource.ResourceError -> {
                    // Retrying through LoadAfterAction asks again for the same page key.
                    retryAction = LoadAfterAction(this@BaseListDataSource, params, callback)
                    mutableState.postValue(
                        Resource.ResourceError(Any(), value.message, value.code)
                    )
                }
                else -> {
                    mutableState.postValue(Resource.ResourceLoading(Any()))
                }
            }
        }
    }

    /**
     * Highest page number available, compared against the next key in LoadAfterCollector.
     */
    abstract fun DomainType.lastPage(): Int

    /**
     * Total item count, passed to the initial callback as the list size and compared to the first
     * page's count.
     */
    abstract fun DomainType.totalCount(): Int

    abstract fun DomainType.toItems(): List<ListItem>

    /**
     * Called with a 1-based page number and a requested item count; the Flow may emit loading,
     * success or error values, each handled as it arrives.
     */
    abstract fun fetchPage(page: Int, count: Int): Flow<Resource<DomainType>>
}
