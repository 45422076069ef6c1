/*
 * Page of LiveFeed posts with page and item totals that both default to 1.
 */
package app.livefeed

data class LiveFeedList(
    val liveFeed: List<LiveFeed> = listOf(),

    val totalPages: Int = 1,

    val totalCount: Int = 1
)
