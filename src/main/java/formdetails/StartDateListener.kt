/*
 * When the date picker is confirmed, formats the chosen epoch-millisecond value in UTC. One copy
 * is "MMM d, yyyy" display text for the date holder's input. The other is a yyyy-MM-dd string
 * saved as the bound DateTimeQuestion's dateValue.
 */
package formdetails

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import survey.question.Question
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class StartDateListener(private val owner: FormQuestionAdapter.DateViewHolder) :
    MaterialPickerOnPositiveButtonClickListener<Long> {
    override fun onPositiveButtonClick(selection: Long?) {
        val formattedDate = SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).also {
            // UTC keeps the printed day the same on any device zone.
            it.timeZone = TimeZone.getTimeZone("UTC")
        }.format(selection)
        owner.binding.dateInputLayout.error = null
        owner.binding.dateInput.setText(formattedDate)
        (owner.binding.mModel as Question.DateTimeQuestion).dateValue =
            SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.getDefault()
            ).also { it.timeZone = TimeZone.getTimeZone("UTC") }.format(selection)
    }
}
