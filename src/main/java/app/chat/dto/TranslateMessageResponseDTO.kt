/*
 * Reply to a translation request, giving the message id and the text returned for it.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

data class TranslateMessageResponseDTO(
    @SerializedName("message_id")
    val messageId: String,
    @SerializedName("content")
    val content: String
)
