/*
 * Gson model of the message held by one submission history entry, with attachments as
 * AttachmentDTO; every field is nullable with a null default.
 */
package app.messagethread.submission

import com.google.gson.annotations.SerializedName

data class MessageSubmissionHistoryDTO (
    @SerializedName("action") val action: String? = null,
    @SerializedName("attachments") val attachments: List<AttachmentDTO>? = null,
    @SerializedName("author") val author: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("feedback") val feedback: String? = null,
    @SerializedName("status") val status: String? = null
)
