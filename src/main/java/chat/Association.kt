/*
 * Immutable id, title and ResourceType record; every field defaults, so Association() needs no
 * arguments.
 */
package chat

data class Association(
    val id: String = "",
    val title: String = "",
    val type: ResourceType = ResourceType.RESOURCE_TYPE_UNSPECIFIED
)
