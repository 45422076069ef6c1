/*
 * Sorts sections by ascending position; no other field affects the order.
 */
package feed.mapping

import app.models.SectionModel

class FeedSortComparator : Comparator<SectionModel> {
    override fun compare(a: SectionModel, b: SectionModel): Int = a.position.compareTo(b.position)
}
