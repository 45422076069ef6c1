package quiz.ui

data class AnswerChoiceUI (val id: String,
                           val questionId: String,
                           val title: String,
                           @JvmField val selected: Boolean)
