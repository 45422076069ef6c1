package assessment.dto

import em.b_2

data class QuestionResult(
    @b_2("question") val question: Question? = null,
    @b_2("answerText") val answerText: String? = null,
    @b_2("selectedChoices") val selectedChoices: List<QuestionChoice>? = null,
    @b_2("pointsGiven") val pointsGiven: String? = null,
    @b_2("feedback") val feedback: String? = null,
    @b_2("reviewedBy") val reviewedBy: Teacher? = null,
    @b_2("autoGraded") val autoGraded: Boolean? = null
) {
    override fun toString(): String {
        return "QuestionResultDTO(question=$question, answerText=$answerText, selectedChoices=$selectedChoices, pointsGiven=$pointsGiven, feedback=$feedback, reviewer=$reviewedBy, autoGraded=$autoGraded)"
    }
}
