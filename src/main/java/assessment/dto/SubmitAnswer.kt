/*
 * One outgoing answer: questionId is required, while text and a single choice id are optional,
 * unlike the id list in SubmissionAnswer.
 */
package assessment.dto

import com.google.gson.annotations.SerializedName

data class SubmitAnswer(
    @SerializedName("questionId") val questionId: String,
    @SerializedName("answerText") val answerText: String? = null,
    @SerializedName("questionChoiceId") val questionChoiceId: String? = null
) {
    override fun toString(): String {
        return "SubmitAnswerDTO(questionId=$questionId, answerText=$answerText, choiceId=$questionChoiceId)"
    }
}
