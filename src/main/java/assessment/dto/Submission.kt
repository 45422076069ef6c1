/*
 * Holds only the status string of an assessment submission, null if missing.
 */
package assessment.dto

import com.google.gson.annotations.SerializedName

data class Submission(
    @SerializedName("status") val status: String? = null,
) {
    override fun toString(): String {
        return "SubmissionDTO(status=$status)"
    }
}
