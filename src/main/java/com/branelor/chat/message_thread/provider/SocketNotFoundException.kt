/*
 * Exception carrying only a message, with no extra fields or behaviour.
 */
package com.branelor.chat.message_thread.provider

class SocketNotFoundException(message: String) : Exception(message)
