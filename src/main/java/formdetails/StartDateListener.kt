package formdetails

import com.google.android.material.datepicker.MaterialPickerOnSelectionListener
import formmodels.QuestionUI
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class StartDateListener(private val owner: FormQuestionsAdapter.DateQuestionViewHolder) :
    MaterialPickerOnSelectionListener<Long> {
    override fun onPositiveButtonClick(selection: Long?) {
        val formattedDate = SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).also {
            it.timeZone = TimeZone.getTimeZone("UTC")
        }.format(selection)
        owner.binding.inputLayout.error = null
        owner.binding.input.setText(formattedDate)
        (owner.binding.question as QuestionUI.DateTimeQuestion).date =
            SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.getDefault()
            ).also { it.timeZone = TimeZone.getTimeZone("UTC") }.format(selection)
    }
}
