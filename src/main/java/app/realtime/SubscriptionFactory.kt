package app.realtime

import app.request.buildRequest
import app.socket.SocketConnectionListener
import app.socket.SocketSession
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

class SubscriptionFactory constructor(
    val url: String,
    private val socketOkHttpClient: OkHttpClient
) {

    fun createSubscription(scope: CoroutineScope, command: String = ""): SocketSession {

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
