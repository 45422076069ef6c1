package graded.assessment.view

import results.ui.QuestionChoiceUi

object ResultItemTextSelector : (QuestionChoiceUi) -> CharSequence {
    override fun invoke(it: QuestionChoiceUi) = it.title
}
