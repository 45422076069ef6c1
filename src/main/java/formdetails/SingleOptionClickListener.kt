package formdetails

import android.view.View
import survey.question.Question

/** Opens or closes the options under a drop-down single-choice question. */
class SingleOptionClickListener(
    private val owner: FormQuestionAdapter.SingleOptionViewHolder,
    private val question: Question.MultipleChoiceQuestion
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Each tap hands the question to the holder, which opens or closes its options.
        owner.toggleExpanded(question)
    }
}
