package authenticator

import app.auth4.AuthRepository
import app.auth4.RefreshTokenSource
import app.di3.Resource
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Implementation of the [okhttp3.Authenticator] interface that handles
 * 401 HTTP response codes indicating that the access token has expired
 * and needs to be refreshed before retrying the request.
 */
class TokenAuthenticator(
    private val authRepository: AuthRepository,
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // The request was already retried with a refreshed token.
        if (response.request.header("RetryNewToken") != null) {
            // Returning null makes OkHttp give up and deliver the 401, which stops an endless
            // refresh loop.
            return null
        }

        // Read outside the lock. It is compared again inside the lock to see whether another
        // request already refreshed it.
        val accessToken = authRepository.accessToken()
        if (accessToken.isNullOrBlank()) {
            return null
        }

        // Serializes concurrent 401s so only one of them runs the refresh.
        synchronized(this) {
            val newAccessToken = authRepository.accessToken()

            val request = response.request

            // Reuses the scheme of the original header, e.g. "Bearer". A request without an
            // Authorization header is not retried.
            val tokenPrefix = request.header("Authorization")?.split(" ")?.firstOrNull()
                ?: return null


            // No other request refreshed the token in the meantime, so fetch a new one.
            if (newAccessToken == accessToken) {
                // Blocks until the refresh flow emits its first result that is not loading.
                return runBlocking {
                    val token =
                        RefreshTokenSource(authRepository).flow.filter { it !is Resource.ResourceLoading }
                            .first().let { resource ->
                                if (resource is Resource.ResourceSuccess) {
                                    resource.data.idToken
                                } else {
                                    ""
                                }
                            }
                    if (token.isNullOrBlank()) {
                        // The session can't be renewed: sign out.
                        authRepository.clearSession()
                        null
                    } else {
                        request.newBuilder().headers(request.headers.newBuilder().apply {
                            removeAll("Authorization")
                            add("Authorization", "$tokenPrefix $token")
                            // Marks the retry so that a second 401 stops at the check at the top.
                            add("RetryNewToken", "Yes")
                        }.build()).build()
                    }
                }
            } else {
                // Another request already refreshed the token. Retry with it, without the retry
                // marker.
                return request.newBuilder().headers(request.headers.newBuilder().apply {
                    removeAll("Authorization")
                    add("Authorization", "$tokenPrefix $newAccessToken")
                }.build()).build()
            }
        }
    }
}
