package formdetails

import android.view.View
import survey.question.Question

/** Places the value label over the slider's thumb once the slider has its size. */
class ScaleLayoutChangeListener(
    private val owner: FormQuestionAdapter.ScaleViewHolder,
    private val question: Question.RatingQuestion
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // A rating of 0 or less counts as unset, so the label follows the slider's own value
        // instead.
        owner.updateValueLabel(if (question.rating > 0) question.rating.toFloat() else owner.binding.slider.value)
    }
}
