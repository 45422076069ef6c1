/*
 * Emits ListenableWorker.Result.success() upstream for each collected value, which must be a
 * Number or the cast throws.
 */
package autosubscribe

import androidx.work.ListenableWorker

import kotlinx.coroutines.flow.FlowCollector

class AutoSubscribeMapCollector<T>(private val upstream: FlowCollector<ListenableWorker.Result>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val count = (value as Number).toInt()
        upstream.emit(ListenableWorker.Result.success())
    }
}
