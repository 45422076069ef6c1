package app.collections

/** A read-only collection read by position; [iterator] walks it from the first item. */
interface IndexedCollection<T> {
    /**
     * The number of items; get takes a position below it.
     */
    fun size(): Int

    operator fun get(index: Int): T
}
