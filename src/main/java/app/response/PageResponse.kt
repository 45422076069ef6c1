/*
 * Open base for paged responses, carrying the "links" block, which is null when absent.
 */
package app.response

import com.google.gson.annotations.SerializedName

open class PageResponse(
    @SerializedName("links") val links: LinksResponse? = null
)
