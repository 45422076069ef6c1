/*
 * Builds numbered-page list sources for dining menus and exposes the menu source reported by the
 * source built most recently. Each createListSource call makes a fresh DiningPaginationDataSource
 * with the current filterId and publishes it to sourceFlow. The data flow then switches to that
 * source's filterState, and emits nothing until the first source exists.
 */
package app.dining2

import app.pagination.BaseListDataSource
import app.pagination.PaginationFactory
import app.pagination.TokenBaseListDataSource
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

import menu.MenuSource

import repository.RepositoryImpl


class DiningDataSourceFactory(
    private val repository: RepositoryImpl
) : PaginationFactory(0) {
    private val sourceFlow: MutableStateFlow<DiningPaginationDataSource?> = MutableStateFlow(null)
    /**
     * Read only when a source is created, so a changed filter takes effect only after a new source
     * is built.
     */
    var filterId: Long? = null

    // Follows the filter state of the most recently created data source
    @OptIn(ExperimentalCoroutinesApi::class)
    val data: Flow<MenuSource> = sourceFlow.filterNotNull().flatMapLatest { source ->
        source.filterState
    }

    @Suppress("UNCHECKED_CAST")
    override fun createListSource(): BaseListDataSource<Any, Any> {
        return DiningPaginationDataSource(repository, filterId).also {
            sourceFlow.value = it
        } as BaseListDataSource<Any, Any>
    }

    override fun createPagedSource(): TokenBaseListDataSource<Any, Any> =
        throw UnsupportedOperationException("pages are numbered")
}
