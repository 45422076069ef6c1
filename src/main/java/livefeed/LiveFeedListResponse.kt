/*
 * Wraps one page of live feed entries with their paging metadata, both nullable.
 */
package livefeed

import app.response.PageResponse
import com.google.gson.annotations.SerializedName as b_2

data class LiveFeedListResponse(
    @field:b_2("live_feeds")
    val liveFeed: List<LiveFeedResponse>? = null,
    @field:b_2("meta")
    val meta: PageResponse? = null,
)
