/*
 * Carries an OkHttp Response inside a coroutine context with every body removed, so only status,
 * headers and nested responses remain. The element acts as a one-entry context looked up by its
 * companion Key.
 */
package response

import okhttp3.Response
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ResponseElement(
    response: Response,
) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> = Key

    val response: Response

    init {
        this.response = stripBody(response = response)
    }

    /**
     * Returns this element only for the companion Key; any other key gives null.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return if (this.key == key) {
            this as E
        } else {
            null
        }
    }

    /**
     * Removing its own key leaves an empty context; other keys leave it unchanged.
     */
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
    fun stripBody(response: Response): Response {
        /**
         * Recurses because OkHttp's builder accepts cache and network responses only when they
         * have no body.
         */
        val builder = response.newBuilder()
        if (response.body != null) {
            builder.body(null)
        }
        val cacheResponse = response.cacheResponse
        if (cacheResponse != null) {
            val cacheResponseBuilder =
                stripBody(response = cacheResponse)
            builder.cacheResponse(cacheResponseBuilder)
        }
        val networkResponse = response.networkResponse
        if (networkResponse != null) {
            val networkResponseBuilder =
                stripBody(response = networkResponse)
            builder.networkResponse(networkResponseBuilder)
        }

        return builder.build()
    }
}
