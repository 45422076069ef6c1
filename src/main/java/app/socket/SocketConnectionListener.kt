/*
 * Opens an OkHttp WebSocket as soon as it is constructed and turns each callback into coroutine
 * work on the given scope. Lifecycle callbacks update the state flow. Incoming frames are parsed
 * as JSON into Message values and routed by type: a welcome sends the initial commands, pings are
 * kept in lastMessage, and ordinary messages and failures go out through the events channel. A
 * confirmation starts a watchdog that reopens the socket when the ping has not changed.
 * SocketSession shares and closes the events channel, so every send here is guarded by
 * isClosedForSend.
 */
package app.socket

import app.cable.ConnectionState
import app.cable.Message
import app.cable.Message.MessageType
import app.cable.SocketUpdate

import com.branelor.api.provider.socket.SocketAbortedException

import com.google.gson.Gson
import com.google.gson.JsonObject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import logging.Logger

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import okio.ByteString

import java.util.UUID

class SocketConnectionListener(
  val scope: CoroutineScope,
  val commands: List<String>,
  val socketOkHttpClient: OkHttpClient,
  val url: String,
) : WebSocketListener() {
  /**
   * Opened during construction with this listener as the callback. The watchdog replaces it on
   * reconnect, and SocketSession.release sets it to null.
   */
  var webSocket: WebSocket? = socketOkHttpClient.newWebSocket(buildUrl(), this)
  /**
   * Holds up to 10 updates; when it is full, send suspends inside the launched coroutine.
   */
  val events: Channel<SocketUpdate> = Channel(10)
  var pingJob: Job? = null
  val state: MutableStateFlow<ConnectionState> = MutableStateFlow(ConnectionState.CONNECTING)
  val lastMessage: MutableStateFlow<Message?> = MutableStateFlow(null)

  fun buildUrl(): Request {
    val formattedUrl = url.replace("http", "ws")
    val finalUrl = if (!formattedUrl.contains("graphql")) {
      "${formattedUrl}cable"
    } else {
      formattedUrl
    }
    return Request.Builder().url(finalUrl).build()
  }

  fun recordState(scope: CoroutineScope, newState: ConnectionState) {
    // The flow changes in a launched coroutine, so it may update after the callback has returned.
    scope.launch {
      state.emit(newState)
    }
  }

  override fun onOpen(webSocket: WebSocket, response: Response) {
    recordState(scope, ConnectionState.OPEN)
  }

  override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
    recordState(scope, ConnectionState.CLOSING)
  }

  override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
    // Stops the watchdog, reports a SocketAbortedException, and clears the last ping before
    // closing with the normal code 1000.
    scope.launch {
      recordState(scope, ConnectionState.CLOSED)
      pingJob?.cancel()
      if (events.isClosedForSend) return@launch
      events.send(
        SocketUpdate(
          exception = SocketAbortedException(),
        )
      )
      lastMessage.emit(null)
      webSocket.close(1000, null)
    }
  }

  /**
   * Forwards the error only; neither the state nor the ping job is changed here.
   */
  override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
    scope.launch {
      if (events.isClosedForSend) return@launch
      events.send(
        SocketUpdate(
          exception = t
        )
      )
    }
  }

  override fun onMessage(webSocket: WebSocket, text: String) {
    scope.launch {
      handleMessage(webSocket, text)
    }
  }

  override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
    scope.launch {
      // Binary frames are decoded as UTF-8 and handled exactly like text frames.
      handleMessage(webSocket, bytes.utf8())
    }
  }

  private suspend fun handleMessage(
    webSocket: WebSocket,
    body: String
  ) {
  Logger.info(body)
    // Gson yields null for an empty body, which then falls through to the logging branch below.
    val jsonObject = Gson().fromJson(body, JsonObject::class.java)
    val parsedMessage = if (jsonObject != null) {
      // A missing type, or one that matches no wireNames entry, is treated as MESSAGE.
      val type = jsonObject["type"]?.asString?.let { typeString ->
        MessageType.values().firstOrNull {
          it.wireNames.contains(
            typeString
          )
        }
      } ?: MessageType.MESSAGE
      val identifier = jsonObject.takeIf { it.has("identifier") }?.get("identifier")?.asString ?: ""
      val messageElement = jsonObject.takeIf { it.has("message") }?.get("message")
      val payloadElement = jsonObject.takeIf { it.has("payload") }?.get("payload")
      // message takes precedence over payload. Either one is kept as JSON text, so a string value
      // keeps its quotes: hi becomes "hi".
      var msg: String = (messageElement ?: payloadElement)?.toString() ?: ""

      if (type == MessageType.PING && msg.isEmpty()) {
        // Giving each bodiless ping a fresh UUID keeps consecutive pings distinct, so the watchdog
        // does not see them as stale.
        msg = UUID.randomUUID().toString()
      }

      Message(type, identifier, msg)
    } else {
      null
    }
    when (parsedMessage?.type) {
      MessageType.WELCOME -> {
        // Each command is sent once the server welcomes the connection; the list that map returns
        // is discarded.
        commands.map { command ->
          Logger.debug("Initial Socket Commands: $command")
          webSocket.send(command)
        }
      }

      MessageType.PING -> {
        lastMessage.emit(parsedMessage)
      }

      MessageType.MESSAGE -> {
        if (!events.isClosedForSend) {
          events.send(
            SocketUpdate(
              message = parsedMessage,
            )
          )
        }
      }

      MessageType.CONFIRMATION -> {
        // Reconnects when no new ping arrived since the previous check.
        pingJob?.cancel()
        pingJob = scope.launch {
          var previousPing: Message? = null
          // Polls every 3 seconds while the state is OPEN. If ping bodies A then A arrive, the
          // socket reconnects; if they are A then B, B is stored as the new reference.
          while (state.value == ConnectionState.OPEN) {
            var latestPing = lastMessage.value
            latestPing?.let { message ->
              Logger.error(message)
              if (previousPing?.body == message.body) {
                if (!events.isClosedForSend) events.send(
                  SocketUpdate(
                    exception = SocketAbortedException(),
                  )
                )
                webSocket.close(1000, "Connection closed")
                // Reuses this listener, so the new socket's callbacks update the same state,
                // channel and ping job.
                this@SocketConnectionListener.webSocket = socketOkHttpClient.newWebSocket(buildUrl(), this@SocketConnectionListener)
              } else {
                previousPing = message
              }
            }
            delay(3000L)
          }
        }
      }

      else -> {
       // Other message types, and bodies that parsed to null, are only logged.
       Logger.info(body)
      }
    }
  }
}
