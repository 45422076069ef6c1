/*
 * Update that may carry a message, raw bytes and an exception, each nullable.
 */
package app.cable

import okio.ByteString

data class SocketUpdate(
    val message: Message? = null,
    val byteString: ByteString? = null,
    val exception: Throwable? = null
)
