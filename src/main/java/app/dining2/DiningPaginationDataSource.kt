package app.dining2

import app.di3.Resource
import app.pagination.BaseListDataSource

import kotlinx.coroutines.flow.onEach

import menu.MenuList
import menu.MenuSource

import repository.RepositoryImpl

import xp.c_2
import xp.f0_2

class DiningPaginationDataSource(
    private val repository: RepositoryImpl,
    private val filterId: Long?
) : BaseListDataSource<MenuList, MenuSource>() {
    val filterState: f0_2<MenuSource> = bj.a_2.b(MenuSource())
    override fun getApiResponse(page: Int, pageSize: Int): c_2<Resource<MenuList>> {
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
    override fun toItems(data: MenuList): List<MenuSource?> {
        return data.menus
    }

    override fun totalCount(data: MenuList): Int {
        return data.totalCount
    }

    override fun lastPage(data: MenuList): Int {
        return data.totalPages
    }
}
