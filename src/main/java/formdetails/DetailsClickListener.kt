/*
 * Handles clicks for three cases picked by the constructor's integer, with the untyped values cast
 * to match that case. Case 0 shows a date picker. Case 1 turns a time picker's hour and minute
 * into 12-hour text and writes it to a time holder's input and its DateTimeQuestion. Any other
 * case hands a stream item to the adapter's onItemClick.
 */
package formdetails

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import app.stream.StreamAdapter
import app.stream.ui.StreamItem
import survey.question.Question

class DetailsClickListener(
    private val view: Any?,
    private val layout: Any?,
    private val case: Int
) : View.OnClickListener {

    override fun onClick(clickedView: View?) {
        when (case) {
            0 -> {
                val datePicker: DialogFragment = view as MaterialDatePicker<*>
                val holder = layout as FormQuestionAdapter.DateViewHolder
                val context = holder.binding.root.context
                datePicker.show((context as FragmentActivity).supportFragmentManager, null)
            }
            1 -> {
                val timePicker = view as MaterialTimePicker
                val holder = layout as FormQuestionAdapter.TimeViewHolder
                val hour = timePicker.hour
                val minute = timePicker.minute
                // 12-hour clock text such as "9:05 AM"
                val displayHour = if (hour == 0) 12 else if (hour > 12) hour - 12 else hour
                val displayMinute = if (minute < 10) "0$minute" else minute.toString()
                // Hours 12 and above are PM, so hour 0 minute 5 gives "12:05 AM" and hour 12
                // minute 30 gives "12:30 PM".
                val time = "$displayHour:$displayMinute ${if (hour >= 12) "PM" else "AM"}"
                // The layout error is cleared before setting the text, so an earlier validation
                // message does not stay on a filled field.
                holder.binding.inputLayout.error = null
                holder.binding.inputEditText.setText(time)
                val question = holder.binding.item as Question.DateTimeQuestion
                question.timeValue = time
            }
            else -> {
                val adapter = view as StreamAdapter
                val item = layout as StreamItem
                adapter.onItemClick(item)
            }
        }
    }
}
