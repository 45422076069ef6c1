package app.handlers

/** Bound to a news list item: passes the item's clicks on to the list. */
class NewsItemViewModel<T> {
    /**
     * A no-op until the list sets it, so earlier clicks are dropped.
     */
    var onItemClick: (T) -> Unit = {}
}
