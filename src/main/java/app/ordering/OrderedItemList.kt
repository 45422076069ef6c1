package app.ordering

import sections.Section

class OrderedItemList {
    val items = mutableListOf<Section>()

    fun upsert(element: Section) {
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
