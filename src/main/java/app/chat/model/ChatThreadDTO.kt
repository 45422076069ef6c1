/*
 * Holds one chat thread parsed by Gson from JSON. Most multi-word fields accept both a snake_case
 * and a camelCase key through alternate; totalParticipantsCount accepts only its camelCase key.
 * Every field is nullable, so a key missing from the payload leaves that field null instead of
 * failing the parse.
 */
package app.chat.model

import app.chat.dto.MessageDTO
import app.chat.dto.ParticipantDTO
import com.google.gson.annotations.SerializedName

data class ChatThreadDTO(
    @SerializedName("id") val id: String?,
    @SerializedName("class_id", alternate = ["classId"]) val classId: String?,
    @SerializedName("channel") val channel: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("unread_messages", alternate = ["unreadMessages"]) val unreadMessages: Boolean?,
    @SerializedName("participants") val participants: List<ParticipantDTO>?,
    @SerializedName("attachment_count", alternate = ["attachmentCount"]) val attachmentCount: String?,
    @SerializedName("last_message_sent", alternate = ["lastMessageSent"]) val lastMessageSent: MessageDTO?,
    @SerializedName("term_id", alternate = ["termId"]) val termId: String?,
    @SerializedName("unread_messages_count", alternate = ["unreadMessagesCount"]) val unreadMessagesCount: Int?,
    @SerializedName("flagged_message_count", alternate = ["flaggedMessageCount"]) val flaggedMessageCount: Int?,
    @SerializedName("totalParticipantsCount") val totalParticipantsCount: Int?
)
