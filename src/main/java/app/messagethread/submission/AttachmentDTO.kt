/*
 * Gson model of one attachment whose JSON keys match the property names; every field is mutable,
 * and all but isFlagged may be null.
 */
package app.messagethread.submission

import com.google.gson.annotations.SerializedName

data class AttachmentDTO (
    @SerializedName("id") var id: String?,
    @SerializedName("fileName") var fileName: String?,
    @SerializedName("url") var url: String?,
    @SerializedName("mimeType") var mimeType: String?,
    @SerializedName("altText") var altText: String?,
    @SerializedName("isFlagged") var isFlagged: Boolean
)
