package assessment.dto

import em.b_2

data class SubmitAnswer(
    @b_2("questionId") val questionId: String,
    @b_2("answerText") val answerText: String? = null,
    @b_2("questionChoiceId") val questionChoiceId: String? = null
) {
    override fun toString(): String {
        return "SubmitAnswerDTO(questionId=$questionId, answerText=$answerText, choiceId=$questionChoiceId)"
    }
}
