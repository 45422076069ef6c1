/*
 * Handles a tap on a form's date field by picking a time. It opens a TimePickerDialog at the
 * builder calendar's hour and minute, in 24-hour mode when the device uses it. On a pick it sets
 * those two fields and writes the time into input in the device's time format.
 */
package app.media.forms

import android.app.TimePickerDialog
import android.text.format.DateFormat
import android.view.View
import android.widget.EditText
import java.util.Calendar

/** Opens a time picker for a form's date field and writes the picked time into [input]. */
class PickerClickHandler(
    private val input: EditText,
    private val builder: FormLayoutBuilder,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val calendar = builder.calendar
        TimePickerDialog(
            builder.context,
            { _, hour, minute ->
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                // Only the hour and minute change; the calendar's date fields stay as they were.
                calendar.set(Calendar.MINUTE, minute)
                input.setText(DateFormat.getTimeFormat(builder.context).format(calendar.time))
            },
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            DateFormat.is24HourFormat(builder.context)
        ).show()
    }
}
