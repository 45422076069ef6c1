/*
 * Holds one chat message as Gson reads and writes it, with nested participant, read receipt,
 * attachment, association and flag records. Each snake_case key also accepts its camelCase form
 * when parsed, but is always written back under the snake_case name.
 */
package app.chat.dto

import com.branelor.chat.message_thread.provider.repository.remote.models.FlagDetailsDTO
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin gives the class a no-argument constructor that Gson can
 * use. Keys missing from the JSON then keep their defaults: null, or false for isFlagged.
 */
data class MessageDTO(
    @SerializedName(
        value = "delivery_id",
        alternate = ["deliveryId"]
    )
    val deliveryId: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("association")
    val association: AssociationDTO? = null,
    @SerializedName("attachments")
    val attachments: List<AttachmentDTO>? = null,
    @SerializedName(
        value = "chat_thread_id",
        alternate = ["chatThreadId"]
    )
    val chatThreadId: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName(
        value = "created_at",
        alternate = ["createdAt"]
    )
    val createdAt: String? = null,
    @SerializedName(
        value = "created_by",
        alternate = ["createdBy"]
    )
    val createdBy: ParticipantDTO? = null,
    @SerializedName(
        value = "read_receipts",
        alternate = ["readReceipts"]
    )
    val readReceipts: List<ReadReceiptDTO>? = null,
    @SerializedName("flagged")
    val isFlagged: Boolean? = false,
    @SerializedName(
        value = "flag_details",
        alternate = ["flagDetails"]
    )
    val flagDetails: FlagDetailsDTO? = null
)
