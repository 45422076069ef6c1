/*
 * Request body naming one message and the language code to translate it into, sent as
 * "language_to_translate".
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

data class TranslateMessageRequestDTO(
    @SerializedName("message_id")
    val messageId: String,
    @SerializedName("language_to_translate")
    val solicitedLanguagueISO: String,
)
