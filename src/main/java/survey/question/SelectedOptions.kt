package survey.question

/** The options of a selection question the user has selected. */
class SelectedOptions(val options: List<AnswerOption>)
