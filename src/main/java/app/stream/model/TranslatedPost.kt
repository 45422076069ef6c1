/*
 * Holds a post's translated title and content, keyed by post id and type.
 */
package app.stream.model

data class TranslatedPost(
    val postId: String,
    val title: String,
    val content: String,
    val type: String,
)
