package results.ui

data class QuestionChoiceUI(
    val id: String,
    val title: String
)
