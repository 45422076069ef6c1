package response

import dq.f0_2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ResponseElement(
    response: f0_2,
) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> = Key

    init {
        stripBody(response = response)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return if (this.key == key) {
            this as E
        } else {
            null
        }
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return if (this.key == key) {
            EmptyCoroutineContext
        } else {
            this
        }
    }

    override fun <R> fold(
        initial: R,
        operation: (R, CoroutineContext.Element) -> R
    ): R {
        return operation(initial, this)
    }

    companion object Key : CoroutineContext.Key<ResponseElement>

    // Rebuilds the response without its body, recursing into the cache and network responses.
    fun stripBody(response: f0_2): f0_2 {
        val builder = f0_2.a_2(response)
        if (response.z != null) {
            builder.g = null
        }
        val cacheResponse = response.B
        if (cacheResponse != null) {
            val cacheResponseBuilder =
                stripBody(response = cacheResponse)
            builder.c("cacheResponse", cacheResponseBuilder)
            builder.i = cacheResponseBuilder
        }
        val networkResponse = response.A
        if (networkResponse != null) {
            val networkResponseBuilder =
                stripBody(response = networkResponse)
            builder.c("networkResponse", networkResponseBuilder)
            builder.h = networkResponseBuilder
        }

        return builder.a()
    }
}
