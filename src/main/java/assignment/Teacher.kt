/*
 * Holds a teacher's identifiers, name and avatar URL, each defaulting to empty.
 */
package assignment

data class Teacher(
    val id: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val avatarUrl: String = "",
    val userId: String = ""
)
