/*
 * Outgoing body grouping SubmitAnswer entries under an assessment id with the turnInAnswers flag;
 * no property has a default, so each must be passed.
 */
package assessment.dto

import com.google.gson.annotations.SerializedName

data class SubmitAnswers(
    @SerializedName("responses") val responses: List<SubmitAnswer>,
    @SerializedName("assessmentId") val assessmentId: String,
    @SerializedName("turnInAnswers") val turnInAnswers: Boolean
) {
    override fun toString(): String {
        return "SubmitAnswersDTO(responses=$responses, assessmentId=$assessmentId, turnInAnswers=$turnInAnswers)"
    }
}
