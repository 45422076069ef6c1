/*
 * One live feed image with its URL, alt text, height and width.
 */
package app.livefeed

data class LiveFeedImage(
    val id: Long = 0L,
    val url: String = "",
    val alt_text: String = "",
    val height: Int = 0,
    val width: Int = 0
)
