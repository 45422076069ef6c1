package app.teacher

/** Kinds of assessment question, as the assessments API names them. */
enum class QuestionType {
    /**
     * Renaming a constant changes the name sent to and read from the API.
     */
    SHORT_ANSWER,
    LONG_ANSWER,
    ALTERNATIVE_CHOICE,
    MULTIPLE_SELECTION
}
