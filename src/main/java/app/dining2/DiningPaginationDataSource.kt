/*
 * Pages through dining menus from the repository for one fixed filter, mapping each MenuList to
 * its menus, total count and page count. Each successful response's menu source is copied into
 * filterState, which the factory's data flow observes.
 */
package app.dining2

import app.di3.Resource
import app.pagination.BaseListDataSource

import kotlinx.coroutines.flow.onEach

import menu.MenuList
import menu.MenuSource

import repository.RepositoryImpl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import menu.Menu

class DiningPaginationDataSource(
    private val repository: RepositoryImpl,
    private val filterId: Long?
) : BaseListDataSource<Menu, MenuList>() {
    /**
     * Holds an empty MenuSource until a successful page carries one; a null source in a response
     * leaves the previous value in place.
     */
    val filterState: MutableStateFlow<MenuSource> = MutableStateFlow(MenuSource())
    override fun fetchPage(page: Int, pageSize: Int): Flow<Resource<MenuList>> {
        // Arguments follow the repository's order: page size, then filter, then page number.
        return repository.syncMenus(pageSize, filterId, page).onEach {
            // Keeps the filter state in step with the latest successful response
            if (it is Resource.ResourceSuccess) {
                it.data.source?.let { source ->
                    if (filterState.value != source) {
                        filterState.value = source
                    }
                }
            }
        }
    }
    override fun MenuList.toItems(): List<Menu> {
        return menus
    }

    override fun MenuList.totalCount(): Int {
        return totalCount
    }

    override fun MenuList.lastPage(): Int {
        return totalPages
    }
}
