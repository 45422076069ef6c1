package app.pagination

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import app.di3.Resource
import app.di3.Resource.ResourceError
import app.di3.Resource.ResourceLoading
import app.di3.Resource.ResourceSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.text.isBlank

/**
 * Generic base List DataSource
 */
abstract class TokenBaseListDataSource<ListItem : Any, DomainType : Any> :
    PageKeyedDataSource<String, ListItem>() {

    /**
     * Parent of every load coroutine; as a SupervisorJob, one failed load does not cancel the
     * other loads running under it.
     */
    val supervisorJob = SupervisorJob()
    /**
     * Loads run on the IO dispatcher, so state updates use postValue or the main-thread executor
     * instead of setting the value directly.
     */
    private val scope = CoroutineScope(Dispatchers.IO + supervisorJob)

    /**
     * Only loadInitial writes this, so it tracks the first page alone; networkState also follows
     * every later page.
     */
    private val mutableInitialState = MutableLiveData<Resource<Any>>()
    private val mutableNetworkState = MutableLiveData<Resource<Any>>()

    val initialState = mutableInitialState as LiveData<Resource<Any>>
    val networkState = mutableNetworkState as LiveData<Resource<Any>>

    // Repeats the last failed load; cleared once a page loads
    var retryAction: (() -> Any)? = null

    /**
     * Maps one fetched page to the rows handed to the paging callback.
     */
    abstract fun toListItems(data: DomainType): List<ListItem>
    /**
     * A blank token is turned into a null next key, which tells the paging library there are no
     * more pages to load.
     */
    abstract fun nextToken(data: DomainType): String
    open suspend fun processItems(list: List<ListItem>): List<ListItem> = list
    /**
     * The result is passed as the total item count of the initial load, so it must be at least the
     * size of the first page's list.
     */
    abstract fun getPosition(data: DomainType): Int
    abstract fun fetchPage(key: String, pageSize: Int): Flow<Resource<DomainType>>

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, ListItem>) {
        scope.launch(Dispatchers.IO) {
            // Every emission of the flow is handled, so a flow that emits loading and then success
            // updates the state twice.
            fetchPage(params.key, params.requestedLoadSize).collect {
                when (it) {
                    is ResourceSuccess -> {
                        retryAction = null
                        // If a success carries null data, the non-null assertion throws inside the
                        // coroutine.
                        val list = processItems(toListItems(it.data!!))
                        val nextKey = nextToken(it.data!!)
                        callback.onResult(list, if (nextKey.isBlank()) null else nextKey)

                        mutableNetworkState.postValue(ResourceSuccess(Any()))
                    }

                    is ResourceError -> {
                        // The retry reuses the same key and callback, so a retry asks for the page
                        // that failed, not a new one.
                        retryAction = { loadAfter(params, callback) }
                        mutableNetworkState.postValue(
                            ResourceError(
                                Any(),
                                it.message,
                                it.code
                            )
                        )
                    }

                    else -> {
                        mutableNetworkState.postValue(ResourceLoading(Any()))
                    }
                }
            }
        }
    }

    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<String, ListItem>
    ) {
        scope.launch(Dispatchers.IO) {
            // The first page is always requested with an empty key and a size of 20, whatever the
            // params ask for.
            fetchPage("", 20).collect {
                when (it) {
                    is ResourceSuccess -> {
                        retryAction = null
                        val list = processItems(toListItems(it.data!!))
                        if (list.isNotEmpty()) {
                            val position = getPosition(it.data!!)
                            val nextKey = nextToken(it.data!!)
                            // Arguments: the list starts at position 0, and there is no previous
                            // key because only forward paging is supported.
                            callback.onResult(
                                list,
                                0,
                                position,
                                null,
                                if (nextKey.isBlank()) null else nextKey
                            )
                        }

                        val success = ResourceSuccess(Any())
                        // Set on the main thread after the page the callback posted, so the list holds it when the state arrives
                        ArchTaskExecutor.getInstance().postToMainThread {
                            mutableNetworkState.value = success
                            mutableInitialState.value = success
                        }
                    }

                    is ResourceError -> {
                        // Calling this relaunches the whole initial load in the same scope; once
                        // invalidate has cancelled that scope, the new launch does nothing.
                        retryAction = { loadInitial(params, callback) }
                        val error = ResourceError(
                            Any(),
                            it.message,
                            it.code
                        )
                        mutableNetworkState.postValue(error)
                        mutableInitialState.postValue(error)
                    }

                    else -> {
                        val loading = ResourceLoading(Any())
                        mutableNetworkState.postValue(loading)
                        mutableInitialState.postValue(loading)
                    }
                }
            }
        }
    }

    /**
     * Left empty because pages are only appended.
     */
    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<String, ListItem>) {}

    override fun invalidate() {
        super.invalidate()
        // Cancelling the scope stops loads still collecting, so results never reach the callbacks
        // of a source that has been invalidated.
        scope.cancel()
    }
}
