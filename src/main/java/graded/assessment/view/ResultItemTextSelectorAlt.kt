/*
 * Function object that returns a choice's title as the text to display for it, exactly as
 * ResultItemTextSelector does.
 */
package graded.assessment.view

import results.ui.QuestionChoiceUI

object ResultItemTextSelectorAlt : (QuestionChoiceUI) -> CharSequence {
    override fun invoke(it: QuestionChoiceUI) = it.title
}
