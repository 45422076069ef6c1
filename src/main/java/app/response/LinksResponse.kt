/*
 * Pagination links mapped by Gson. Only last is readable from outside, because first, next and
 * previous are private; all four default to null.
 */
package app.response

import com.google.gson.annotations.SerializedName

data class LinksResponse(
    @SerializedName("first") private val first: String? = null,
    @SerializedName("last") val last: String? = null,
    @SerializedName("next") private val next: String? = null,
    @SerializedName("previous") private val previous: String? = null
)
