/*
 * Groups a list of menus with page and item counts and an optional source.
 */
package menu

class MenuList(
    val menus: List<Menu> = emptyList(),
    val totalPages: Int = 1,
    val totalCount: Int = 1,
    val source: MenuSource? = null
)
