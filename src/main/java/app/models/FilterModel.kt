/*
 * Holds one section filter: its id, display name and position.
 */
package app.models

data class FilterModel(

    val id: Long = 0,

    val name: String = "",

    val position: Int = 0

)
