/*
 * Gson-mapped attachment with every field nullable; alt text, file name and MIME type are read
 * from either snake_case or camelCase keys, and are written under the snake_case names.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

data class AttachmentDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName(value = "alt_text", alternate = ["altText"]) val altText: String? = null,
    @SerializedName(value = "file_name", alternate = ["fileName"]) val fileName: String? = null,
    @SerializedName(value = "mime_type", alternate = ["mimeType"]) val mimeType: String? = null,
    @SerializedName("url") val url: String? = null,
)
