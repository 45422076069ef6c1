/*
 * Gson model with snake_case JSON keys that carries a submission id, content and attachment ids;
 * none of them may be null.
 */
package app.messagethread.submission

import com.google.gson.annotations.SerializedName

data class UpdateSubmissionContentDTO (
    @SerializedName("submission_id") val submissionId: String,
    @SerializedName("content") val content: String,
    @SerializedName("attachment_ids") val attachmentsIds: List<String>
)
