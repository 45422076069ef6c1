/*
 * Turns teacher-side question data into UI models. Short and long answers become QuestionTextUI
 * with an empty initial string and a length limit. Selection types become QuestionChoiceUI.
 */
package app.assessment.submit

import app.teacher.QuestionData
import app.teacher.QuestionType
import quiz.ui.AnswerChoiceUI
import quiz.ui.QuestionUI
import quiz.ui.QuestionUI.QuestionChoiceUI
import quiz.ui.QuestionUI.QuestionTextUI

class QuestionUiMapper {
    /**
     * The when has no else, so it must cover every QuestionType value.
     */
    fun toUiQuestion(question: QuestionData): QuestionUI =
        when (question.questionType) {
            QuestionType.SHORT_ANSWER, QuestionType.LONG_ANSWER -> {
                QuestionTextUI(
                    question.id,
                    question.questionType,
                    question.title,
                    question.description,
                    question.points,
                    question.requiredAnswer,
                    question.position,
                    "",
                    // character limit of the answer: short answers 100, long ones 5000
                    if (question.questionType == QuestionType.SHORT_ANSWER) "100" else "5000"
                )
            }
            QuestionType.MULTIPLE_SELECTION, QuestionType.ALTERNATIVE_CHOICE -> {
                QuestionChoiceUI(
                    question.id,
                    question.questionType,
                    question.title,
                    question.description,
                    question.points,
                    question.requiredAnswer,
                    question.position,
                    question.choices.map { AnswerChoiceUI(it.id, it.questionId, it.title, false) }
                )
            }
        }
}
