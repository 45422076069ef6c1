package app.network.http

import android.os.Looper
import java.util.regex.Pattern
import kq.a_2
import kq.q_2
import qq.e_2
import qq.h_2

open class Http2Listener : q_2 {
    override fun c(streamId: Int, source: h_2, length: Int, inFinished: Boolean): Boolean {
        (source as e_2).a(length)
        return true
    }

    override fun a(streamId: Int, requestHeaders: List<*>): Boolean {
        return true
    }

    override fun b(
        streamId: Int,
        responseHeaders: List<*>,
        inFinished: Boolean
    ): Boolean {
        return true
    }

    override fun d(streamId: Int, errorCode: a_2) {
    }

    companion object {
        @JvmStatic
        fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

        @JvmStatic
        fun collapseWhitespace(string: String): String {
            val whitespace = Pattern.compile("\\s *")
            return whitespace.matcher(string).replaceAll(" ")
        }
    }
}
