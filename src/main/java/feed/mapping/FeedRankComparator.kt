/*
 * Orders sections by ascending position, comparing only the position field.
 */
package feed.mapping

import app.models.SectionModel

class FeedRankComparator : Comparator<SectionModel> {
    override fun compare(a: SectionModel, b: SectionModel): Int = a.position.compareTo(b.position)
}
