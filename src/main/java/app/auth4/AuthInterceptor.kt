/*
 * Adds the bearer token to OkHttp requests for the rooms host, the identity API's /api/ paths, or
 * files-api URLs on a known domain. For cable paths it also appends the token as a query
 * parameter. The token field is read on each request, so it can be set or cleared after the
 * interceptor is installed.
 */
package app.auth4

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val roomsUrl: String
) : Interceptor {

    var token: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        val currentUrl = request.url.toString()
        val IDENTITY_API = "https://id.accounts.example/"
        val roomsHttpUrl = roomsUrl.toHttpUrlOrNull()
        // If roomsUrl does not parse as an HTTP URL, the raw string is compared with the request
        // host instead.
        val roomsHost = roomsHttpUrl?.host ?: roomsUrl
        val requestDomain = request.url.topPrivateDomain()
        val isKnownDomain = requestDomain != null &&
                (requestDomain == roomsHttpUrl?.topPrivateDomain() ||
                        requestDomain == IDENTITY_API.toHttpUrl().topPrivateDomain())
        // Because && binds tighter than ||, there are three separate cases: the host matches the
        // rooms host, the identity API is called under /api/, or the URL mentions files-api on a
        // known domain.
        val shouldAuthenticate = request.url.host.equals(roomsHost, ignoreCase = true) ||
                currentUrl.startsWith(IDENTITY_API) && currentUrl.contains("/api/") ||
                currentUrl.contains("files-api") && isKnownDomain

        if (shouldAuthenticate) {
            // With no token set, the request goes out without an Authorization header.
            token?.let { token ->
                val auth = "Bearer $token"
                val authenticatedRequest = request.newBuilder()
                    .header("Authorization", auth)
                    .build()

                request = authenticatedRequest
            }
        }

        // Cable connections carry the token as a query parameter
        if (shouldAuthenticate && request.url.pathSegments.contains("cable")) {
            val urlBuilder = request.url.newBuilder()

            token?.let { urlBuilder.addQueryParameter("token", it) }

            request = request.newBuilder()
                .url(urlBuilder.build())
                .build()
        }

        val response = chain.proceed(request)

        return response
    }
}
