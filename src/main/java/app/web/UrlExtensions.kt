package app.web

import android.net.Uri

/** The value of the query (or fragment) parameter [name] of this URL, or null. */
fun String?.extract(name: String): String? {
    // Example: "x#a=1&b=2" with name "b" gives "2", taken from the fragment because the query has
    // no "b".
    if (this.isNullOrBlank()) return null
    val uri = Uri.parse(this)
    uri.getQueryParameter(name)?.let { return it }
    val fragment = uri.encodedFragment ?: return null
    return Uri.parse("?$fragment").getQueryParameter(name)
}
