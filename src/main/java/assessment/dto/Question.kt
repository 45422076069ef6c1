package assessment.dto

import em.b_2

data class Question(
    @b_2("id") val id: String? = null,
    @b_2("title") val title: String? = null,
    @b_2("description") val description: String? = null,
    @b_2("position") val position: String? = null,
    @b_2("points") val points: String? = null,
    @b_2("requiredAnswer") val requiredAnswer: Boolean? = null,
    @b_2("questionType") val questionType: String? = null,
    @b_2("choices") val choices: List<QuestionChoice>? = null
) {
    override fun toString(): String {
        return "QuestionDTO(id=$id, title=$title, description=$description, position=$position, points=$points, requiredAnswer=$requiredAnswer, questionType=$questionType, choices=$choices)"
    }
}
