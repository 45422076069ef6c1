/*
 * Lets several holders share one SocketConnectionListener through a reference count. It exposes
 * the listener's events channel and forwards sends to its current socket.
 */
package app.socket

import app.cable.SocketUpdate

import kotlinx.coroutines.channels.Channel

import logging.Logger

class SocketSession(listener: SocketConnectionListener) {
  var listener: SocketConnectionListener? = listener
  var refCount: Int = 1
  /**
   * Captured at construction, so it stays the same channel after release clears listener.
   */
  val events: Channel<SocketUpdate> = listener.events

  fun send(payload: String) {
    Logger.info(payload)
    listener?.webSocket?.send(payload)
  }

  // Tears the connection down once the last holder releases it.
  fun release(): Boolean {
    // The count starts at 1 for the creator, and each holder calls release once.
    refCount--
    return if (refCount == 0) {
      try {
        listener?.webSocket?.close(1000, null)
        listener?.webSocket = null
        listener?.events?.close()
        listener = null
        true
      } catch (exception: Exception) {
        false
      }
    } else {
      false
    }
  }
}
