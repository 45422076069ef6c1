/*
 * Results of one assessment, as a list of per-question result items.
 */
package app.teacher

data class AssessmentResults(
    val assessmentId: String = "",
    val questionResults: List<QuestionResultItem> = emptyList()
)
