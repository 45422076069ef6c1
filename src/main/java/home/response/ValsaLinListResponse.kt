package home.response

import com.google.gson.annotations.SerializedName as b_2

/** A page of the school's combined feed: articles and live-feed posts, newest first. */
data class ValsaLinListResponse(
    @b_2("combined_feed")
    val items: List<ValsaLinResponse>? = null,
    @b_2("meta")
    val pagination: FeedPaginationResponse? = null
)

/**
 * Of the pagination meta only links.next is mapped. Gson skips any other key.
 */
data class FeedPaginationResponse(
    @b_2("links")
    val links: FeedLinksResponse? = null
)

data class FeedLinksResponse(
    @b_2("next")
    val next: String? = null
)
