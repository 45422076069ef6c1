/*
 * Links a user to a chat thread by their ids; both default to empty strings.
 */
package app.chat.entity

data class ParticipantChatThreadCrossRef(
    val chatThreadId: String = "",
    val userId: String = ""
)
