package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A state the screens follow: passes on the values of [source] that are set, skipping nulls. */
class MutableLiveStringFlow<T : Any>(private val source: Flow<T?>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // Nulls are skipped, not treated as an end, so values keep flowing until source completes.
        source.collect { value ->
            if (value != null) collector.emit(value)
        }
    }
}
