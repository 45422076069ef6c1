/*
 * Holds one combined-feed item with its text, status, relative time, author, links and images,
 * decoded by Gson.
 */
package home.response

import com.google.gson.annotations.SerializedName as b_2
import livefeed.LiveFeedImageResponse

/**
 * Images come in three forms: live_feed_images as LiveFeedImageResponse objects, gallery_images as
 * plain strings and image_large as one string; both lists stay null when absent, not empty.
 */
data class ValsaLinResponse(
    @b_2("id")
    var id: Long? = null,
    @b_2("title")
    var title: String? = null,
    @b_2("content")
    var content: String? = null,
    @b_2("content_text")
    var content_text: String? = null,
    @b_2("status")
    var status: String? = null,
    @b_2("time_ago")
    var time_ago: String? = null,

    /* ---------- author ---------- */
    @b_2("author")
    var author: String? = null,
    @b_2("author_avatar")
    var author_avatar: String? = null,

    @b_2("cover_image")
    var cover_image: String? = null,
    @b_2("link")
    var link: String? = null,
    @b_2("source")
    var source: String? = null,

    @b_2("live_feed_images")
    val live_feed_images: List<LiveFeedImageResponse>? = null,

    @b_2("gallery_images")
    val gallery_images: List<String>? = null,
    @b_2("image_large")
    val image_large: String? = null
)
