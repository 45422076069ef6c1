package app.dining2

import app.pagination.PaginationFactory

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

import menu.MenuSource

import repository.RepositoryImpl

import xp.c_2
import xp.f0_2

class DiningDataSourceFactory(
    private val repository: RepositoryImpl
) : PaginationFactory<DiningPaginationDataSource>(0) {
    private val sourceFlow: f0_2<DiningPaginationDataSource?> = bj.a_2.b(null)
    var filterId: Long? = null

    // Follows the filter state of the most recently created data source
    val data: c_2<MenuSource> = sourceFlow.filterNotNull().flatMapLatest { source ->
        source.filterState
    }

    override fun createListSource(): DiningPaginationDataSource {
        return DiningPaginationDataSource(repository, filterId).also {
            sourceFlow.value = it
        }
    }
}
