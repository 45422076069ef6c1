/*
 * Keeps sections in insertion order, where upsert replaces an entry of the same type at its
 * existing position.
 */
package app.ordering

import sections.Section

class OrderedItemList<T : Section> {
    val items = mutableListOf<T>()

    fun upsert(element: T) {
        val sections = items.find { it.type == element.type  }
        if (sections == null) {
            items.add(element)
        }

        // Replaces the stored entry of the same type in place
        val section = items.find { it.type == element.type }
        if (section != null) {
            val index = items.indexOf(section)
            items.remove(section)
            items.add(index, element)
        }
    }
}
