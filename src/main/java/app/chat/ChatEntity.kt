/*
 * Holds one chat's summary; only the unread flag and unread count are var, so they can change
 * without copying the object.
 */
package app.chat

data class ChatEntity(
    val id: String,
    val termId: String,
    val classId: String,
    val channel: String,
    val title: String,
    val attachmentCount: Int,
    val lastMessage: String,
    val sentAt: String,
    var unreadMessages: Boolean,
    var unreadMessagesCount: Int,
    val totalParticipants: Int,
    val flaggedMessage: Int,
    val isFlagged: Boolean,
    val wards: List<String>
) {

}
