/*
 * Gson binds each property to the JSON key in its SerializedName; all are nullable, so absent keys
 * stay null, and position and points arrive as strings, not numbers.
 */
package assessment.dto

import com.google.gson.annotations.SerializedName

data class Question(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("position") val position: String? = null,
    @SerializedName("points") val points: String? = null,
    @SerializedName("requiredAnswer") val requiredAnswer: Boolean? = null,
    @SerializedName("questionType") val questionType: String? = null,
    @SerializedName("choices") val choices: List<QuestionChoice>? = null
) {
    /**
     * Log output is labelled QuestionDTO, with choices printed through their own toString.
     */
    override fun toString(): String {
        return "QuestionDTO(id=$id, title=$title, description=$description, position=$position, points=$points, requiredAnswer=$requiredAnswer, questionType=$questionType, choices=$choices)"
    }
}
