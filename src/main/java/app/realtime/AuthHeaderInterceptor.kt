/*
 * OkHttp interceptor that adds auth to each request. Ordinary requests get the repository's
 * authorization in an Authorization header. Requests whose URL contains "appsync-realtime-api" get
 * two things instead. First, a graphql-ws Sec-WebSocket-Protocol header. Second, a Base64 JSON
 * "header" query parameter holding the API host and token, plus a Base64 empty-object payload
 * parameter, with https switched to wss.
 */
package app.realtime

import android.util.Base64
import app.auth4.AuthRepository
import com.google.gson.Gson as JsonSerializerBuilder
import com.branelor.badges.remote.models.SubscriptionHeaderDTO
import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor constructor(private val authRepository: AuthRepository) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // Read once per request, so a token change takes effect on the next call.
        val authorizationHeader = authRepository.getAuthorization()
        val url = originalRequest.url
        // A substring test on the whole URL, so the marker anywhere in it, not only in the host,
        // selects the realtime path.
        val shouldUseAppSync = originalRequest.url.toString().contains("appsync-realtime-api")
        val authToken = if (shouldUseAppSync) {
            authorizationHeader
        } else {
            null
        }

        val commitRequest = originalRequest.newBuilder()

        val headers = originalRequest.headers
            .newBuilder()
            .also {
                if (shouldUseAppSync) {
                    it.add("Sec-WebSocket-Protocol", "graphql-ws")
                } else {
                    it.add("Authorization", authorizationHeader)
                }
            }
            .build()
        commitRequest.headers(headers)

        val urlBuilder = url.newBuilder()

        // Real-time connections carry the auth data as a Base64 "header" query parameter
        authToken?.let {
            // The JSON names the plain API host, found by swapping the realtime marker in this
            // request's host back to "appsync-api".
            val urlDTO = originalRequest
                .url
                .host
                .replace(
                    "appsync-realtime-api",
                    "appsync-api"
                )
            val subscriptionHeaderDTO =
                SubscriptionHeaderDTO(
                    header = urlDTO,
                    authToken = it
                )
            val jsonHeader =
                JsonSerializerBuilder().toJson(subscriptionHeaderDTO)

            urlBuilder
                .addQueryParameter(
                    "header",
                    Base64.encodeToString(
                        jsonHeader.toByteArray(Charsets.UTF_8),
                        Base64.DEFAULT
                    )
                )
        }
        val authenticatedUrl = urlBuilder.build()

        commitRequest.url(authenticatedUrl)

        // The payload is appended to the URL's string form after the header parameter, and every
        // "https" in that string becomes "wss".
        val newRequest = if (authenticatedUrl.toString().contains("appsync-realtime-api")) {
            commitRequest
                .build()
                .newBuilder()
                .url(
                    "${authenticatedUrl}&payload=${Base64.encodeToString(
                        "{}".toByteArray(Charsets.UTF_8), Base64.DEFAULT
                    )}"
                        .replace("https", "wss")
                )
                .build()
        } else {
            commitRequest
                .build()
        }

        return chain.proceed(newRequest)
    }
}
