/*
 * Immutable value for one user record: ids, names, email, avatar link, entity type and update and
 * archive times, all strings defaulting to empty.
 */
package app.rooms

data class RoomsUser(
    val userId: String = "",
    val personId: String = "",
    val districtId: String = "",
    val clientId: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val avatarUrl: String = "",
    val entityType: String = "",
    val updatedAt: String = "",
    val archivedAt: String = "",
)
