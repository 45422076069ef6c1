package app.media.forms

import android.widget.CompoundButton
import form.FormItem

/** Hands a checkbox option's change to the field's [FormLayoutBuilder.OnSelectionListener]. */
class CheckedChangeHandler(
    private val listener: FormLayoutBuilder.OnSelectionListener,
    private val item: FormItem
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Only the item's name and the new checked state are passed on.
        listener.onSelectionChanged(item.name, isChecked)
    }
}
