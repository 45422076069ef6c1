package results.ui

sealed class QuestionResultUi {
    abstract val questionId: String
    abstract val type: Int
    abstract val pointsGiven: Int
    abstract val maxPoints: Int

    data class ChoiceQuestionResultUI(
        override val questionId: String,
        override val type: Int,
        override val pointsGiven: Int,
        override val maxPoints: Int,
        val title: String,
        val description: String,
        val reviewer: TeacherUI,
        val feedback: String,
        val autoGraded: Boolean,
        val resultType: Int,
        val correctChoices: List<QuestionChoiceUI>,
        val selectedChoices: List<QuestionChoiceUI>
    ) : QuestionResultUi()

    data class TextQuestionResultUI(
        override val questionId: String,
        override val type: Int,
        override val pointsGiven: Int,
        override val maxPoints: Int,
        val title: String,
        val description: String,
        val reviewer: TeacherUI,
        val feedback: String,
        val autoGraded: Boolean,
        val resultType: Int,
        val answerText: String
    ) : QuestionResultUi()
}
