/*
 * Gson model that pairs a submission id with its list of SubmissionHistoryDTO entries; both may be
 * null.
 */
package app.messagethread.submission

import com.google.gson.annotations.SerializedName

data class SubmissionHistoriesDTO (
    @SerializedName("submissionId") val submissionId: String? = null,
    @SerializedName("submissionHistories") val submissionHistories: List<SubmissionHistoryDTO>? = null
)
