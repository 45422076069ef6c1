/*
 * Wraps one failed loadAfter call as a no-argument function, so retrying repeats it with the same
 * page key and callback.
 */
package app.pagination

import androidx.paging.PageKeyedDataSource

class LoadAfterAction<ListItem : Any, DomainType : Any>(
    private val source: BaseListDataSource<ListItem, DomainType>,
    private val params: PageKeyedDataSource.LoadParams<Int>,
    private val callback: PageKeyedDataSource.LoadCallback<Int, ListItem>
) : () -> Unit {
    override fun invoke() {
        source.loadAfter(params, callback)
    }
}
