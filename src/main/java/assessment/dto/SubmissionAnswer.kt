package assessment.dto

import em.b_2

data class SubmissionAnswer(
    @b_2("id") val id: String? = null,
    @b_2("questionId") val questionId: String? = null,
    @b_2("answerText") val answerText: String? = null,
    @b_2("questionChoiceIds") val questionChoiceIds: List<String>? = null,
    @b_2("pointsGiven") val pointsGiven: String? = null,
    @b_2("feedback") val feedback: String? = null
) {
    override fun toString(): String {
        return "SubmissionAnswerDTO(id=$id, questionId=$questionId, answerText=$answerText, choiceIds=$questionChoiceIds, pointsGiven=$pointsGiven, feedback=$feedback)"
    }
}
