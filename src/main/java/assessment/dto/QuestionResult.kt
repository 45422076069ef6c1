/*
 * Grading outcome for one question, pairing the Question with the student's answer text or
 * selected choices, the points and feedback given, the reviewing Teacher, and whether it was
 * graded automatically.
 */
package assessment.dto

import com.google.gson.annotations.SerializedName

data class QuestionResult(
    @SerializedName("question") val question: Question? = null,
    @SerializedName("answerText") val answerText: String? = null,
    @SerializedName("selectedChoices") val selectedChoices: List<QuestionChoice>? = null,
    @SerializedName("pointsGiven") val pointsGiven: String? = null,
    @SerializedName("feedback") val feedback: String? = null,
    @SerializedName("reviewedBy") val reviewedBy: Teacher? = null,
    @SerializedName("autoGraded") val autoGraded: Boolean? = null
) {
    /**
     * The reviewedBy property is printed under the name reviewer.
     */
    override fun toString(): String {
        return "QuestionResultDTO(question=$question, answerText=$answerText, selectedChoices=$selectedChoices, pointsGiven=$pointsGiven, feedback=$feedback, reviewer=$reviewedBy, autoGraded=$autoGraded)"
    }
}
