/*
 * Wraps one failed loadInitial call as a no-argument function; invoking it re-runs the first-page
 * fetch with the original params and callback.
 */
package app.pagination

import androidx.paging.PageKeyedDataSource

class LoadInitialAction<ListItem : Any, DomainType : Any>(
    private val source: BaseListDataSource<ListItem, DomainType>,
    private val params: PageKeyedDataSource.LoadInitialParams<Int>,
    private val callback: PageKeyedDataSource.LoadInitialCallback<Int, ListItem>
) : () -> Unit {
    override fun invoke() {
        source.loadInitial(params, callback)
    }
}
