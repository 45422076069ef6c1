/*
 * Keeps a list of selected option descriptions in step with selection callbacks. The label shows
 * them joined by commas, falls back to the field description when none remain, and fades in after
 * each change.
 */
package app.media.forms

import android.text.TextUtils
import android.view.animation.AnimationUtils
import android.widget.TextView
import form.FormField
import java.util.ArrayList

class SelectedOptionsWatcher(
    private val selectedOptions: ArrayList<String>,
    private val builder: FormLayoutBuilder,
    private val rbLabel: TextView,
    private val formField: FormField)
    : FormLayoutBuilder.OnSelectionListener {
    override fun onSelectionChanged(description: String, isSelected: Boolean) {
        if (isSelected) {
            selectedOptions.add(description)
        } else {
            // remove drops only the first equal entry, so each duplicate description needs its own
            // deselect.
            selectedOptions.remove(description)
        }

        val fadeIn = AnimationUtils.loadAnimation(builder.context, android.R.anim.fade_in)

        if(selectedOptions.isNotEmpty()) {
            rbLabel.text = TextUtils.join(", ", selectedOptions)
        }
        else rbLabel.text = formField.description
        rbLabel.startAnimation(fadeIn)
    }

}
