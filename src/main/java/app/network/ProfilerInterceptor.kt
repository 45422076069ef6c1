package app.network

import okhttp3.Interceptor
import okhttp3.Response

/** The network profiler's hook in the HTTP client: requests pass through it unchanged. */
class ProfilerInterceptor : Interceptor {

    /**
     * Adds nothing, so removing it changes no request or response.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
