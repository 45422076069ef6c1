/*
 * Gson model of one history entry: its id, type, creation time as a string and an optional
 * MessageSubmissionHistoryDTO; all fields are nullable.
 */
package app.messagethread.submission

import com.google.gson.annotations.SerializedName

data class SubmissionHistoryDTO (
    @SerializedName("id") val id: String? = null,
    @SerializedName("historyType") val historyType: String? = null,
    @SerializedName("message") val message: MessageSubmissionHistoryDTO? = null,
    @SerializedName("createdAt") val createdAt: String? = null
)
