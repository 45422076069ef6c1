/*
 * Refuses HTTP/2 server pushes by reading past their data and cancelling each pushed stream, and
 * offers two static helpers.
 */
package app.network.http

import android.os.Looper
import java.util.regex.Pattern
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okhttp3.internal.http2.PushObserver
import okio.BufferedSource

open class Http2Listener : PushObserver {
    override fun onData(streamId: Int, source: BufferedSource, length: Int, inFinished: Boolean): Boolean {
        // Skipping the bytes keeps the connection's frame reading in step, and returning true
        // cancels the pushed stream.
        source.skip(length.toLong())
        return true
    }

    override fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean {
        return true
    }

    override fun onHeaders(
        streamId: Int,
        responseHeaders: List<Header>,
        inFinished: Boolean
    ): Boolean {
        return true
    }

    override fun onReset(streamId: Int, errorCode: ErrorCode) {
    }

    companion object {
        @JvmStatic
        fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

        @JvmStatic
        fun collapseWhitespace(string: String): String {
            // Matches one whitespace character and any spaces after it, so "a   b" becomes "a b"
            // and a lone tab becomes a space.
            val whitespace = Pattern.compile("\\s *")
            return whitespace.matcher(string).replaceAll(" ")
        }
    }
}
