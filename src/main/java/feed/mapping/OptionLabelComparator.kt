/*
 * Orders filter models by ascending position; names and ids are ignored.
 */
package feed.mapping

import app.models.FilterModel

class OptionLabelComparator : Comparator<FilterModel>{
    override fun compare(a: FilterModel, b: FilterModel): Int = a.position.compareTo(b.position)
}
