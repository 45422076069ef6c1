/*
 * Wraps the questions array of a JSON payload; null when the key is absent.
 */
package assessment.dto

import com.google.gson.annotations.SerializedName

data class QuestionList(
    @SerializedName("questions") val questions: List<Question>? = null) {
    override fun toString(): String {
        return "QuestionListDTO(questions=$questions)"
    }
}
