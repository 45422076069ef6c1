/*
 * Display models for quiz questions, split into a sealed pair: choice questions that hold answer
 * options and text questions that hold a typed answer. Points, position and the character limit
 * are kept as strings.
 */
package quiz.ui

import app.teacher.QuestionType

sealed class QuestionUI {
    abstract val id: String
    abstract val type: QuestionType
    abstract val title: String
    abstract val description: String
    abstract val points: String
    abstract val position: String

    /**
     * Holds the options to pick from, each with its selected flag.
     */
    data class QuestionChoiceUI(
        override val id: String,
        override val type: QuestionType,
        override val title: String,
        override val description: String,
        override val points: String,
        val requiredAnswer: Boolean,
        override val position: String,
        val choices: List<AnswerChoiceUI>
    ) : QuestionUI()

    /**
     * Holds the current typed answer and its character limit.
     */
    data class QuestionTextUI(
        override val id: String,
        override val type: QuestionType,
        override val title: String,
        override val description: String,
        override val points: String,
        val requiredAnswer: Boolean,
        override val position: String,
        @JvmField val textAnswer: String,
        @JvmField val charLimit: String
    ) : QuestionUI()
}
