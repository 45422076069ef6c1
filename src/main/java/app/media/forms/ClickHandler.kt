/*
 * Handles a tap on a form's date field. It opens a DatePickerDialog at the builder calendar's
 * current day. On a pick it sets that calendar's year, month and day, then writes the date into
 * input in the device's short date format.
 */
package app.media.forms

import android.app.DatePickerDialog
import android.text.format.DateFormat
import android.view.View
import android.widget.EditText
import java.util.Calendar

/** Opens a date picker for a form's date field and writes the picked day into [input]. */
class ClickHandler(
    private val input: EditText,
    private val builder: FormLayoutBuilder,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The dialog's start values are read from this calendar, and the pick is written back into
        // the same object.
        val calendar = builder.calendar
        DatePickerDialog(
            builder.context,
            { _, year, month, day ->
                calendar.set(year, month, day)
                input.setText(DateFormat.getDateFormat(builder.context).format(calendar.time))
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }
}
