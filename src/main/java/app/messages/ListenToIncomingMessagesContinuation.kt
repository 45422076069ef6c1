/*
 * Subscribes to incoming chat threads over a web socket and stores each decoded thread in the
 * local store. It builds a subscription query from a Base64 id made from userId and
 * getCurrentUserName. It then opens a SocketSession on the repository's socketProvider and
 * consumes its event channel until the channel closes. Errors are logged rather than rethrown.
 */
package app.messages

import android.util.Base64

import app.chat.model.ChatThreadDTO
import com.google.gson.Gson as JsonSerializerBuilder
import logging.Logger as AppLog
import app.request.buildRequest
import app.socket.SocketConnectionListener
import app.socket.SocketSession

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

internal suspend fun MessagesListRepository.listenToIncomingMessagesFromService(scope: CoroutineScope) {
    try {
        val test = "$userId,${getCurrentUserName()}"
        // With Base64.DEFAULT the encoded id ends with a newline, and it goes into the query
        // unchanged.
        val id = Base64.encodeToString(test.toByteArray(), Base64.DEFAULT)
        val query = mapper.buildSubscriptionQuery(id)
        val listener = SocketConnectionListener(
            scope,
            buildRequest(query),
            webSocketFactory.client,
            webSocketFactory.url
        )
        // This initialises the repository's lateinit field, and reading that field before this
        // line runs throws.
        socketProvider = SocketSession(listener)
        // consumeEach suspends until the channel closes and then cancels it; a null events skips
        // the loop entirely.
        socketProvider.events?.consumeEach { result ->
            result.exception?.let {
                logError(it)
                // An event carrying an exception is logged and skipped without ending the
                // subscription.
                return@consumeEach
            }
            val message = result.message
            try {
                val chat = JsonSerializerBuilder().fromJson(
                    message?.body,
                    ChatThreadDTO::class.java
                )
                // Gson returns null for a null or empty body, and such an event is only logged at
                // debug level.
                if (chat == null)
                    AppLog.debug("Incoming message : ${message?.body}")
                else {
                    AppLog.info("Successful Message : ${message?.body}")
                    val converted=mapper.toChatModel(chat, userId)
                    // Parse or mapping failures are caught per event, so later messages are still
                    // processed.
                    database.insertUser(converted)
                }
            } catch (ex: Exception) {
                AppLog.error("Exception thrown for : ${message?.body}")
            }
        }
    } catch (e: Exception) {
        logError(e)
    }
}
