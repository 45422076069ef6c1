package common

/** The classwork filter the server applies for a classwork tab's sort order. */
object AppDependencies {
    /**
     * Only sort order 2 maps to turned-in; any other value, negative included, gives assigned.
     */
    fun keyFor(sortOrder: Int): String = when (sortOrder) {
        2 -> "FILTER_TURNED_IN"
        else -> "FILTER_ASSIGNED"
    }
}
