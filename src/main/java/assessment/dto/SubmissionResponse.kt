/*
 * Response holding a submission and its answers; the submission property is read from the JSON key
 * assessmentSubmission, not submission.
 */
package assessment.dto

import com.google.gson.annotations.SerializedName

data class SubmissionResponse(
    @SerializedName("assessmentSubmission") val submission: Submission? = null,
    @SerializedName("answers") val answers: List<SubmissionAnswer>? = null
){
    override fun toString(): String {
        return "SubmissionResponseDTO(submission=$submission, answers=$answers)"
    }
}
