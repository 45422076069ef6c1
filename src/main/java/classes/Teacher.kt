/*
 * Immutable teacher record whose fields, including classCount and the timestamps, are all Strings
 * defaulting to empty.
 */
package classes

data class Teacher(
    val id: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val avatarUrl: String="",
    val entityType: String="",
    val classCount: String="",
    val createdAt: String = "",
    val updatedAt: String = "",
    val archivedAt: String = ""
)
