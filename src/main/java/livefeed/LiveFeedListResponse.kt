package livefeed

import app.response.PageResponse
import em.b_2

internal data class LiveFeedListResponse(
    @field:b_2("live_feeds")
    val liveFeed: List<LiveFeedResponse>? = null,
    @field:b_2("meta")
    val meta: PageResponse? = null,
)
