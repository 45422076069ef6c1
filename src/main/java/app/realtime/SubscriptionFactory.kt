package app.realtime

import app.feed.LiveFeedModule
import app.socket.SocketConnectionListener
import app.socket.SocketSession
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

class SubscriptionFactory constructor(
    private val url: String,
    private val socketOkHttpClient: OkHttpClient
) {

    fun createSubscription(scope: CoroutineScope, command: String = ""): SocketSession {

        val listener = SocketConnectionListener(
            scope = scope,
            commands = LiveFeedModule.createCommands(command = command),
            okHttpClient = socketOkHttpClient,
            url = url
                .replace("https", "wss")
                .replace("appsync-api", "appsync-realtime-api")
        )

        return SocketSession(listener = listener)
    }
}
