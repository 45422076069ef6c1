/*
 * Describes what a chat message is associated with, by id, title and type.
 */
package app.chat.entity

data class AssociationEntity(
    val id: String = "",
    val title: String = "",
    val type: String = ""
)
