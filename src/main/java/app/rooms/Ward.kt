/*
 * Immutable user id and first and last name, each defaulting to empty.
 */
package app.rooms

data class Ward(
    val userId: String = "",
    val firstName:String = "",
    val lastName:String = ""
)
