package app.classmenu.remote

import ar.f_2
import ar.t_2
import app.dining.model.MenusResponse
import yq.y

interface ClassSectionMenuApi {

    @f_2("v2/s/ [section_id] /menus.json")
    suspend fun getMenus(
        @t_2("query_id") query_id: Long?,
        @t_2("page_no") page: Int?,
        @t_2("page_size") page_size: Int?
    ): y<MenusResponse>

}
