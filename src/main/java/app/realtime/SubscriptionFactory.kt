/*
 * Builds a SocketSession for a subscription. Each call makes a SocketConnectionListener from the
 * given scope, the request built from command, the socket client and the provider's URL turned
 * into its realtime wss form.
 */
package app.realtime

import app.request.buildRequest
import app.socket.SocketConnectionListener
import app.socket.SocketSession
import kotlinx.coroutines.CoroutineScope
import javax.inject.Provider
import okhttp3.OkHttpClient

class SubscriptionFactory constructor(
    private val urlProvider: Provider<String>,
    private val socketOkHttpClient: OkHttpClient
) {
    // read when a subscription connects: the client's settings name it once signed in
    val url: String get() = urlProvider.get()

    fun createSubscription(scope: CoroutineScope, command: String = ""): SocketSession {

        // The two replacements give the realtime host that AuthHeaderInterceptor maps back to
        // appsync-api for its header parameter.
        val listener = SocketConnectionListener(
            scope = scope,
            commands = buildRequest(command),
            socketOkHttpClient = socketOkHttpClient,
            url = url
                .replace("https", "wss")
                .replace("appsync-api", "appsync-realtime-api")
        )

        return SocketSession(listener = listener)
    }
}
