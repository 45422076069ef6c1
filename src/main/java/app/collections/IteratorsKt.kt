/*
 * Adds a read-only iterator over an IndexedCollection that walks indexes upward from zero.
 */
package app.collections

fun <T> IndexedCollection<T>.iterator(): Iterator<T> {
    class ReadOnlyIterator : Iterator<T> {
        var index: Int = 0

        override fun hasNext(): Boolean {
            // size is read again on every call.
            return index < size()
        }

        override fun next(): T {
            // Reads the current index, then advances it.
            return this@iterator[index++]
        }
    }

    return ReadOnlyIterator()
}
