/*
 * Converts question and choice DTOs from the API into app models, replacing missing strings with
 * empty ones and missing flags with false; toAssessment uses toOption for each choice, and the
 * fetch classes call both.
 */
package assessments2

import assessment.dto.Question
import assessment.dto.QuestionChoice
import app.teacher.QuestionData
import app.teacher.QuestionOption
import app.teacher.QuestionType

class AssessmentMapper {
    fun toAssessment(source: Question?): QuestionData = QuestionData(
        id = source?.id.orEmpty(),
        questionType = QuestionType.valueOf(source?.questionType.orEmpty()),
        title = source?.title.orEmpty(),
        description = source?.description.orEmpty(),
        position = source?.position.orEmpty(),
        points = source?.points.orEmpty(),
        requiredAnswer = source?.requiredAnswer ?: false,
        choices = source?.choices?.map(::toOption) ?: emptyList()
    )

    fun toOption(source: QuestionChoice): QuestionOption = QuestionOption(
        id = source.id.orEmpty(),
        title = source.title.orEmpty(),
        questionId = source.questionId.orEmpty(),
        correctAnswer = source.isCorrectAnswer ?: false
    )
}
