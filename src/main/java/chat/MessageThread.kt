/*
 * Minimal thread record holding only id and name, both defaulting to empty strings.
 */
package chat

data class MessageThread(
    val id: String = "",
    val name: String = ""
)
