/*
 * Feed page with its items and totals; only totalCount is mutable, and it defaults to 20.
 */
package app.feed

data class ValsaLinList(
    val elements: List<BaseFeedItem> = listOf(),

    val totalPages: Int = 1,

    var totalCount: Int = 20
)
