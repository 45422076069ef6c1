/*
 * Gson-mapped attachment whose string fields default to empty; isFlagged has no SerializedName, so
 * under default naming Gson matches it to the key isFlagged.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

data class Attachment(
    @SerializedName("alt_text") val altText: String = "",

    @SerializedName("file_name") val fileName: String = "",

    @SerializedName("id") val id: String = "",

    @SerializedName("mime_type") val mimeType: String = "",

    @SerializedName("url") val url: String = "",

    val isFlagged: Boolean? = false,
)
