/*
 * Models one graded question on the results screen, either a choice question or a written one.
 */
package results.ui

/**
 * Every variant exposes the question id, type and points, so callers can total scores without
 * checking the subclass, and a when over the two subclasses is exhaustive.
 */
sealed class QuestionResultUi {
    abstract val questionId: String
    abstract val type: Int
    abstract val pointsGiven: Int
    abstract val maxPoints: Int

    /**
     * Keeps both the correct and the selected choices, so the two can be compared.
     */
    data class ChoiceQuestionResultUi(
        override val questionId: String,
        override val type: Int,
        override val pointsGiven: Int,
        override val maxPoints: Int,
        @JvmField val title: String,
        @JvmField val description: String,
        @JvmField val reviewer: TeacherUI,
        @JvmField val feedback: String,
        @JvmField val autoGraded: Boolean,
        @JvmField val resultType: Int,
        @JvmField val correctChoices: List<QuestionChoiceUI>,
        @JvmField val selectedChoices: List<QuestionChoiceUI>
    ) : QuestionResultUi()

    /**
     * Holds the written answer in answerText instead of choice lists.
     */
    data class TextQuestionResultUi(
        override val questionId: String,
        override val type: Int,
        override val pointsGiven: Int,
        override val maxPoints: Int,
        @JvmField val title: String,
        @JvmField val description: String,
        @JvmField val reviewer: TeacherUI,
        @JvmField val feedback: String,
        @JvmField val autoGraded: Boolean,
        @JvmField val resultType: Int,
        @JvmField val answerText: String
    ) : QuestionResultUi()
}
