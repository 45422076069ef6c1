/*
 * Serializable base for feed entries, carrying an id that defaults to 0.
 */
package app.feed

import java.io.Serializable

abstract class BaseFeedItem(
    val baseId: Long = 0L
) : Serializable
