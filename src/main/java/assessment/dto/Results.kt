package assessment.dto

import em.b_2

data class Results(
    @b_2("assessmentId") val assessmentId: String? = null,
    @b_2("questionResults")val questionResults: List<QuestionResult>? = null
) {
    override fun toString(): String {
        return "ResultsDTO(assessmentId=$assessmentId, questionResults=$questionResults)"
    }
}
