package formdetails

import com.google.android.material.datepicker.MaterialPickerOnSelectionListener
import formmodels.QuestionUI
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class EndDateListener(private val owner: FormQuestionsAdapter.DateTimeQuestionViewHolder) :
    MaterialPickerOnSelectionListener<Long> {
    override fun onPositiveButtonClick(selection: Long?) {
        val formattedDate = SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).also {
            it.timeZone = TimeZone.getTimeZone("UTC")
        }.format(selection)
        owner.binding.dateInputLayout.error = null
        owner.binding.dateInput.setText(formattedDate)
        (owner.binding.question as QuestionUI.DateTimeQuestion).date =
            SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.getDefault()
            ).also { it.timeZone = TimeZone.getTimeZone("UTC") }.format(selection)
    }
}
