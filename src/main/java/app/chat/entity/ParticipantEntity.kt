/*
 * Holds one chat participant's fields as strings, all defaulting so it builds without arguments.
 */
package app.chat.entity

data class ParticipantEntity(
    val id: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val avatarUrl: String = "",
    val type: String = "",
    val userId: String = "",
    val wards: String = ""
)
