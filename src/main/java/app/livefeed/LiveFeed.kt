/*
 * Live feed post with its author, status text and images, which passes its id to BaseFeedItem as
 * baseId.
 */
package app.livefeed

import app.feed.BaseFeedItem

data class LiveFeed(
    val id: Long = 0L,
    val status: String = "",
    val author: String = "",
    val time_ago: String = "",
    val avatar: String = "",
    val live_feed_images: List<LiveFeedImage> = listOf()
) : BaseFeedItem(id)
