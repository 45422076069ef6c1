/*
 * An Exception whose message defaults to a fixed socket-aborted text.
 */
package com.branelor.api.provider.socket

class SocketAbortedException(message: String = "The socket connection was aborted") : Exception(message)
