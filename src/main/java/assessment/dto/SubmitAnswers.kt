package assessment.dto

import em.b_2

data class SubmitAnswers(
    @b_2("responses") val responses: List<SubmitAnswer>,
    @b_2("assessmentId") val assessmentId: String,
    @b_2("turnInAnswers") val turnInAnswers: Boolean
) {
    override fun toString(): String {
        return "SubmitAnswersDTO(responses=$responses, assessmentId=$assessmentId, turnInAnswers=$turnInAnswers)"
    }
}
