/*
 * Forwards a Number to upstream only when its Int value equals the size of expectedItems, and
 * drops any other value.
 */
package autosubscribe

import kotlinx.coroutines.flow.FlowCollector

class AutoSubscribeFilterCollector<T>(private val upstream: FlowCollector<T>, private val expectedItems: List<*>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if((value as Number).toInt() == expectedItems.count()) {
            upstream.emit(value)
        }
    }
}
