package assessment.dto

import em.b_2

data class QuestionList(
    @b_2("questions") val questions: List<Question>? = null) {
    override fun toString(): String {
        return "QuestionListDTO(questions=$questions)"
    }
}
