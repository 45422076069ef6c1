/*
 * Gson-mapped attachment record; every field except isFlagged is nullable and defaults to null.
 */
package classroom.stream

import com.google.gson.annotations.SerializedName

/**
 * The flag's JSON key is snake case (is_flagged), unlike the camel-case keys beside it.
 */
data class AttachmentDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName("fileName") val fileName: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("mimeType") val mimeType: String? = null,
    @SerializedName("altText") val altText: String? = null,
    @SerializedName("is_flagged") val isFlagged: Boolean = false,
)
