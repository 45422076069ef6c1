/*
 * One answer option of a question, read by Gson; the Kotlin property isCorrectAnswer reads the
 * JSON key correctAnswer, so renaming one does not rename the other.
 */
package assessment.dto

import com.google.gson.annotations.SerializedName

data class QuestionChoice(
    @SerializedName("id") val id: String? = null,
    @SerializedName("questionId") val questionId: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("correctAnswer") val isCorrectAnswer: Boolean? = null) {
    override fun toString(): String {
        return "QuestionChoiceDTO(id=$id, questionId=$questionId, title=$title, isCorrectAnswer=$isCorrectAnswer)"
    }
}
