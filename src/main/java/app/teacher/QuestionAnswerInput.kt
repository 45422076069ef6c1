package app.teacher

/** A student's answer to one question, as it is sent to the assessments API. */
data class QuestionAnswerInput(
    val questionId: String,
    val questionType: QuestionType,
    val answerText: String = "",
    val choices: List<ChoiceAnswer> = emptyList()
)
