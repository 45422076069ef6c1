/*
 * Function object that returns a choice's title as the text to display for it.
 */
package graded.assessment.view

import results.ui.QuestionChoiceUI

object ResultItemTextSelector : (QuestionChoiceUI) -> CharSequence {
    override fun invoke(it: QuestionChoiceUI) = it.title
}
