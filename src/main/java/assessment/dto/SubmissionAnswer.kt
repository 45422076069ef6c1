/*
 * One stored answer from a submission: the question it answers, free text or choice ids, and any
 * points and feedback. Choices are referenced by id strings, unlike QuestionResult, which carries
 * full QuestionChoice objects.
 */
package assessment.dto

import com.google.gson.annotations.SerializedName

data class SubmissionAnswer(
    @SerializedName("id") val id: String? = null,
    @SerializedName("questionId") val questionId: String? = null,
    @SerializedName("answerText") val answerText: String? = null,
    @SerializedName("questionChoiceIds") val questionChoiceIds: List<String>? = null,
    @SerializedName("pointsGiven") val pointsGiven: String? = null,
    @SerializedName("feedback") val feedback: String? = null
) {
    override fun toString(): String {
        return "SubmissionAnswerDTO(id=$id, questionId=$questionId, answerText=$answerText, choiceIds=$questionChoiceIds, pointsGiven=$pointsGiven, feedback=$feedback)"
    }
}
