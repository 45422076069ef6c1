package app.interceptors

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the selected class into the paths of the classes API (`[class_id]`, and `[school_id]` when a
 * school is set) and names the selected child in the `Lms-Ward-Id` header.
 */
class RequestInterceptor : Interceptor {

    @JvmField
    var schoolId: String? = null

    @JvmField
    var classId: String? = null

    @JvmField
    var token: String? = null

    @JvmField
    var language: String? = null

    private var wardId: String? = null

    fun setWard(userId: String?) {
        wardId = userId
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The placeholders are replaced in the string before it is parsed; a null id leaves its
        // placeholder in the URL.
        val url = request.url.toString()
            .replacePlaceholder("class_id", classId)
            .replacePlaceholder("school_id", schoolId)
        val builder = request.newBuilder().url(url.toHttpUrl())
        // An empty ward id is not sent, and a ward header the caller already set is kept.
        wardId?.takeIf { it.isNotEmpty() && request.header(WARD_HEADER) == null }
            ?.let { builder.header(WARD_HEADER, it) }
        language?.let { builder.header("Accept-Language", it) }
        return chain.proceed(builder.build())
    }

    private companion object {
        const val WARD_HEADER = "Lms-Ward-Id"
    }
}
