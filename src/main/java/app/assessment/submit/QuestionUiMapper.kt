package app.assessment.submit

import app.teacher.QuestionData
import model.QuestionType
import quiz.ui.AnswerChoiceUI
import quiz.ui.QuestionUI
import quiz.ui.QuestionUI.QuestionChoiceUI
import quiz.ui.QuestionUI.QuestionTextUI

class QuestionUiMapper {
    fun toUiQuestion(question: QuestionData): QuestionUI =
        when (question.type) {
            QuestionType.SHORT_TEXT, QuestionType.LONG_TEXT -> {
                QuestionTextUI(
                    question.id,
                    question.type,
                    question.title,
                    question.description,
                    question.points,
                    question.requiredAnswer,
                    question.position,
                    "",
                    // character limit of the answer: short answers 100, long ones 5000
                    if (question.type == QuestionType.SHORT_TEXT) "100" else "5000"
                )
            }
            QuestionType.MULTIPLE_SELECTION, QuestionType.ALTERNATIVE_CHOICE -> {
                QuestionChoiceUI(
                    question.id,
                    question.type,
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
