package app.interceptors

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the selected school and section into the paths of the school API:
 * `[school_id]` becomes [organizationId] and `[section_id]` becomes [sectionId].
 */
class SectionsRequestInterceptor : Interceptor {

    @JvmField
    var organizationId: String? = null

    @JvmField
    var sectionId: String? = null

    @JvmField
    var token: String? = null

    @JvmField
    var language: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A null id leaves its placeholder, so the bracket text stays in the path.
        val url = request.url.toString()
            .replacePlaceholder("school_id", organizationId)
            .replacePlaceholder("section_id", sectionId)
        val builder = request.newBuilder().url(url.toHttpUrl())
        language?.let { builder.header("Accept-Language", it) }
        return chain.proceed(builder.build())
    }
}

/** Replaces `[name]`, as written or percent-encoded, by [value]; leaves it when [value] is null. */
internal fun String.replacePlaceholder(name: String, value: String?): String {
    if (value == null) return this
    // Both forms are replaced, the encoded one in any letter case; e.g.
    // "/schools/%5Bschool_id%5D/" with "12" becomes "/schools/12/".
    return replace("[$name]", value).replace("%5B$name%5D", value, ignoreCase = true)
}
