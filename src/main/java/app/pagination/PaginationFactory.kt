/*
 * Creates the data source for one of two kinds, chosen by kind, and remembers the newest one so
 * callers can cancel its coroutines, invalidate it, or retry its last failed load. Each create
 * also publishes the new source on liveData.
 */
package app.pagination

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

/**
 * Abstract DataSourceFactory that handles data source creation and maintaining the current data source.
 */
abstract class PaginationFactory internal constructor(private val kind: Int) : DataSource.Factory<Int, Any>() {

    /**
     * Replaced on every create, so the other methods act only on the newest source.
     */
    private var currentSource: Any? = null
    private val mutableSource = MutableLiveData<Any?>()
    val liveData: LiveData<Any?> = mutableSource

    abstract fun createPagedSource(): TokenBaseListDataSource<Any, Any>
    abstract fun createListSource(): BaseListDataSource<Any, Any>

    override fun create(): DataSource<Int, Any> {
        // Kind 0 builds a BaseListDataSource; any other value builds a TokenBaseListDataSource.
        return when (kind) {
            0 -> {
                val source = createListSource()
                currentSource = source
                // postValue lets create run off the main thread, and observers receive the source
                // later.
                mutableSource.postValue(source)
                source
            }
            else -> {
                val source = createPagedSource()
                currentSource = source
                mutableSource.postValue(source)
                @Suppress("UNCHECKED_CAST")
                (source as DataSource<Int, Any>)
            }
        }
    }

    fun cancelJob() {
        when (kind) {
            // The safe cast yields null when no source exists yet or it is of the other type,
            // making the call a no-op.
            0 -> (currentSource as? BaseListDataSource<*, *>)?.job?.cancel()
            else -> (currentSource as? TokenBaseListDataSource<*, *>)?.supervisorJob?.cancel()
        }
    }

    fun invalidateSource() {
        when (kind) {
            0 -> (currentSource as? BaseListDataSource<*, *>)?.invalidate()
            else -> (currentSource as? TokenBaseListDataSource<*, *>)?.invalidate()
        }
    }

    fun retryLoad() {
        when (kind) {
            0 -> (currentSource as? BaseListDataSource<*, *>)?.apply {
                val action = retryAction
                // Cleared before invoking, so a second retryLoad call before the load reports back
                // does nothing; a new failure stores a new action.
                retryAction = null
                action?.invoke()
            }
            else -> (currentSource as? TokenBaseListDataSource<*, *>)?.apply {
                val action = retryAction
                retryAction = null
                action?.invoke()
            }
        }
    }
}
