/*
 * Describes one app section: its type, icon, position, filters and features. Only scrollToId can
 * change after creation.
 */
package app.models

data class SectionModel(

    val id: Long = 0,

    val name: String = "",

    val icon: String = "",

    val sectionFilters: List<FilterModel> = listOf(),

    val features: List<String> = listOf(),

    val forms: String = "",

    val type: SectionType = SectionType.SETTINGS,

    val position: Int = 0,

    var scrollToId: Long = 0

)
