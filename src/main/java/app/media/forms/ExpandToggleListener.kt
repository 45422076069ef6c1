/*
 * Toggles an option row open or shut on click. The separator, description and radio group each
 * flip between GONE and VISIBLE inside one delayed transition, and the chevron's image state
 * follows the radio group.
 */
package app.media.forms

import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

class ExpandToggleListener(
    private val builder: FormLayoutBuilder,
    private val lineSeparator: View,
    private val tvDescription: TextView,
    private val radioGroup: RadioGroup,
    private val ivExpandCollapse: ImageView
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Snapshot current layout into the parent before animating
        TransitionManager.beginDelayedTransition(builder.layout.parent as ViewGroup)
        lineSeparator.visibility = if (lineSeparator.visibility == View.GONE) View.VISIBLE else View.GONE
        val show = tvDescription.visibility == View.GONE
        tvDescription.visibility = if (show) View.VISIBLE else View.GONE
        radioGroup.visibility = if (radioGroup.visibility == View.GONE) View.VISIBLE else View.GONE
        val expanded = radioGroup.visibility == View.VISIBLE
        // A negated state_checked marks the chevron unchecked, so the drawable shows its collapsed
        // state whenever the radio group is hidden.
        val state = if (expanded) android.R.attr.state_checked else -android.R.attr.state_checked
        ivExpandCollapse.setImageState(intArrayOf(state), true)
    }
}
