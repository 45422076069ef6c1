/*
 * Holds one news item's fields as mutable properties and passes its id up to BaseFeedItem. equals
 * and hashCode compare the same set of fields, so articles that are equal always hash alike.
 */
package com.branelor.media.news.provider.domain.models

import androidx.annotation.Keep
import app.feed.BaseFeedItem
import java.util.Objects

@Keep
class NewsArticle(
    var id: Long = 0,
    var title: String? = null,
    var content: String? = null,
    var content_text: String? = null,
    var time_ago: String? = null,
    var author: String? = null,
    var author_avatar: String? = null,
    var cover_image: String? = null,
    var link: String? = null,
    var gallery_images: List<String>? = null
) : BaseFeedItem(id) {

    // gallery_images is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass, not using an is-check, means a subclass instance never equals a
        // plain NewsArticle, which keeps equals symmetric.
        if (javaClass != other?.javaClass) return false
        other as NewsArticle
        return id == other.id &&
                title == other.title &&
                content == other.content &&
                content_text == other.content_text &&
                time_ago == other.time_ago &&
                author == other.author &&
                author_avatar == other.author_avatar &&
                cover_image == other.cover_image &&
                link == other.link
    }

    override fun hashCode(): Int {
        // The hash uses exactly the fields equals compares. Because they are var, changing one
        // after the article is put in a hash set or map changes its hash there.
        return Objects.hash(
            id,
            title,
            content,
            content_text,
            time_ago,
            author,
            author_avatar,
            cover_image,
            link
        )
    }
}
