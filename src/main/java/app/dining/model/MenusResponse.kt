package app.dining.model

import em.b_2

data class MenusResponse (
    @b_2("menus")
    val menus: List<MenuResponse>? = null,
    @b_2("meta")
    val meta: DiningMetaResponse? = null
    )
