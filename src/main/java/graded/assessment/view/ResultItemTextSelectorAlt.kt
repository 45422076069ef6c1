package graded.assessment.view

import results.ui.QuestionChoiceUi

object ResultItemTextSelectorAlt : (QuestionChoiceUi) -> CharSequence {
    override fun invoke(it: QuestionChoiceUi) = it.title
}
