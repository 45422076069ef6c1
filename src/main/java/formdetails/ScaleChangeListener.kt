package formdetails

import com.google.android.material.slider.Slider
import survey.question.Question

/** Keeps a scale question's rating and the value label over the thumb in step with the slider. */
class ScaleChangeListener(
    private val owner: FormQuestionAdapter.ScaleViewHolder,
    private val question: Question.RatingQuestion
) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // The rating is the slider value truncated, e.g. 3.7 becomes 3.
        question.rating = value.toInt()
        owner.updateValueLabel(value)
    }
}
