/*
 * Gson-mapped chat thread message that nests an Association, a CreatedBy author, FlagDetails and
 * an Attachment list; several fields are private, so outside code can read only attachments,
 * thread id, content, delivery id and id.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

/**
 * The association comes from the capitalized key Association, unlike the snake_case keys of the
 * other fields.
 */
data class ChatThreadMessage(

    @SerializedName("Association") private var association: Association,

    @SerializedName("attachments") var attachments: List<Attachment>,

    @SerializedName("chat_thread_id") var chatThreadId: String? = null,

    @SerializedName("content") var content: String? = null,

    @SerializedName("created_at") private var createdAt: String? = null,

    @SerializedName("created_by") private var createdBy: CreatedBy,

    @SerializedName("delivery_id") var deliveryId: String? = null,

    @SerializedName("flag_details") private var flagDetailsDTO: FlagDetails,

    @SerializedName("flagged") private var isFlagged: Boolean? = null,

    @SerializedName("id") var id: String? = null
)
