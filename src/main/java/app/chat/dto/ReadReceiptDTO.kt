/*
 * Records who read a message and when; the read time stays a raw string, read from "read_at" or
 * "readAt".
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

data class ReadReceiptDTO(
    @SerializedName("participant")
    val participant: ParticipantDTO? = null,
    @SerializedName(
        value = "read_at",
        alternate = ["readAt"]
    )
    val readAt: String? = null
)
