/*
 * Maps one page of the dining menus API into a MenuList. fetchCloud calls getMenus with the
 * filter, page and page size. fromCloud builds a Menu from each entry and works out the last page
 * and total through the repository's mapPaging. It carries the meta disclaimer as the list's
 * source.
 */
package repository

import app.dining.model.MenusResponse
import app.fetch.NetworkBoundResource
import menu.Menu
import menu.MenuList
import menu.MenuSource
import retrofit2.Response

class MenusLoader(
    private val repository: RepositoryImpl,
    private val pageSize: Int,
    private val filterId: Long?,
    private val page: Int
) : NetworkBoundResource<MenuList, MenusResponse, MenusResponse>() {

    override fun isFetchAllowed(): Boolean = false

    /**
     * Stored data is never turned into menus; it maps to an empty MenuList.
     */
    override fun fromDisk(disk: MenusResponse?): MenuList = MenuList()

    override fun fromCloud(cloud: MenusResponse?): MenuList {
        val menus = cloud?.menus.orEmpty().map {
            Menu(
                id = it.id ?: 0L,
                name = it.name,
                breakfast = it.breakfast,
                lunch = it.lunch,
                dinner = it.dinner,
                date = it.date,
                month = it.month,
                dayOfWeek = it.dayOfWeek,
                dayOfMonth = it.dayOfMonth
            )
        }
        // For example, with no links, 20 menus and pageSize 20 give (2, 40), while 7 menus give
        // (1, 7).
        val (lastPage, totalCount) = repository.mapPaging(cloud?.meta, menus.size, pageSize)
        val disclaimer = cloud?.meta?.disclaimer
        return MenuList(
            menus = menus,
            totalPages = lastPage,
            totalCount = totalCount,
            source = MenuSource(key = disclaimer?.mobileLinkText, label = disclaimer?.fdaStatement)
        )
    }

    override suspend fun fetchCloud(): Response<MenusResponse> =
        repository.api.getMenus(filterId, page, pageSize)
}
