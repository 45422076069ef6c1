/*
 * Request body for unflagging a message, carrying it as "chat_thread_message" with source and type
 * strings that have no defaults.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

data class UnflagMessageDTO(
    @SerializedName("chat_thread_message")
    val chatThreadMessage: ChatThreadMessage,
    @SerializedName("source")
    val source: String,
    @SerializedName("type")
    val type: String
)
