/*
 * Results of one assessment as read by Gson: the assessment id and a list of QuestionResult
 * entries, both null when their keys are absent.
 */
package assessment.dto

import com.google.gson.annotations.SerializedName

data class Results(
    @SerializedName("assessmentId") val assessmentId: String? = null,
    @SerializedName("questionResults")val questionResults: List<QuestionResult>? = null
) {
    override fun toString(): String {
        return "ResultsDTO(assessmentId=$assessmentId, questionResults=$questionResults)"
    }
}
