package assessment.dto

import em.b_2

data class QuestionChoice(
    @b_2("id") val id: String? = null,
    @b_2("questionId") val questionId: String? = null,
    @b_2("title") val title: String? = null,
    @b_2("correctAnswer") val isCorrectAnswer: Boolean? = null) {
    override fun toString(): String {
        return "QuestionChoiceDTO(id=$id, questionId=$questionId, title=$title, isCorrectAnswer=$isCorrectAnswer)"
    }
}
