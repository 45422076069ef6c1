package sections

/** An entry of an [app.ordering.OrderedItemList]; entries of the same [type] replace each other. */
interface Section {
    /**
     * Entries are matched by this value's equality, so it needs a stable equals.
     */
    val type: Any
}
