/*
 * When an option in the radio group gets checked, shows its text in the description view, then
 * collapses the group in a delayed transition and sets the chevron to its collapsed state.
 */
package app.media.forms

import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import form.FormField
import widget.CheckableRadioButton

class RadioCheckedListener(
    private val radioGroup: RadioGroup,
    private val builder: FormLayoutBuilder,
    private val tvDescription: TextView,
    private val field: FormField,
    private val lineSeparator: View,
    private val ivExpandCollapse: ImageView
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Buttons are found by tag, which createRadioButton sets to each button's id; with no
        // match, such as the -1 sent after clearCheck, the field description is shown instead.
        val selectedRadio = radioGroup.findViewWithTag<CheckableRadioButton>(checkedId)

        TransitionManager.beginDelayedTransition(builder.layout.parent as ViewGroup)

        tvDescription.apply {
            text = selectedRadio?.text?.toString() ?: field.description
            visibility = View.VISIBLE
        }
        lineSeparator.visibility = View.VISIBLE

        radioGroup.visibility = View.GONE
        val expanded = radioGroup.visibility == View.VISIBLE
        val state = if (expanded) android.R.attr.state_checked else -android.R.attr.state_checked
        ivExpandCollapse.setImageState(intArrayOf(state), true)
    }
}
