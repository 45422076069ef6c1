/*
 * One selected choice in a QuestionAnswerInput, identified only by its id.
 */
package app.teacher

data class ChoiceAnswer(
    val choiceId: String
)
