/*
 * Holds the class-section menu API and, as a PageMapper, the paging math. syncMenus returns a new
 * MenusLoader's flow for each call.
 */
package repository

import app.classmenu.remote.ClassSectionMenuApi
import app.di3.Resource
import kotlinx.coroutines.flow.Flow
import menu.MenuList
import paging.PageMapper

class RepositoryImpl(
    val api: ClassSectionMenuApi
) : PageMapper() {

    fun syncMenus(pageSize: Int, filterId: Long?, page: Int): Flow<Resource<MenuList>> =
        MenusLoader(this, pageSize, filterId, page).flow
}
