/*
 * Defines a conversation row's data, with a default for every field and two values derived on each
 * read.
 */
package app.conversation

import participants.ParticipantUI

/**
 * A conversation of the list: its thread, title, last message and participants.
 */
data class ConversationPage(
    val threadId: String = "",
    val title: String = "",
    val attachmentCount: String = "",
    val sentAt: String = "",
    val unreadCount: Int = 0,
    val participants: List<ParticipantUI> = emptyList(),
    val lastMessage: String = "",
    val participantCount: Int = 0,
    val flaggedMessage: Int = 0,
    val isFlagged: Boolean = false,
    val names: List<String> = emptyList()
) {
    /**
     * True for a count of 1 or more.
     */
    val isUnread: Boolean
        get() = unreadCount > 0

    /**
     * The first participant's role, or null when there are no participants.
     */
    val labelRes: Int?
        get() = participants.firstOrNull()?.role
}
