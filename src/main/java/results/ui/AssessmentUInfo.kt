package results.ui

data class AssessmentUInfo(
    val title: String,
    val points: String,
    val maxPoints: String,
    val questionCount: String
)
