/*
 * Bottom sheet of per-message options whose labels depend on isTranslated and isFlagged. Both
 * flags are read once in onViewCreated, so set them before the sheet is shown. Each button reports
 * a MessageSheetAction through onOptionSelected and then dismisses. binding is held only between
 * onCreateView and onDestroyView.
 */
package app.rooms.messagethread

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding3.TranslateBaseBinding
import com.branelor.southeastky.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MessageOptionsBottomSheet : BottomSheetDialogFragment() {

    /**
     * Nullable so onDestroyView can drop it. The !! in onViewCreated holds because onCreateView
     * assigns it first.
     */
    private var binding: TranslateBaseBinding? = null

    // A lambda to pass into the fragment when a user selects an option.
    var onOptionSelected: ((MessageSheetAction) -> Unit)? = null
    var isTranslated: Boolean = false
    var isFlagged: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return DataBindingUtil.inflate<TranslateBaseBinding>(
            layoutInflater, R.layout.message_options_bottom_sheet_dialog, container, false
        ).let {
            binding = it
            it.root
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.apply {
            // When translated, the main button offers the original language and the English button
            // is hidden. Otherwise the main button offers translation to Spanish and the English
            // button is shown.
            if (isTranslated) {
                translateButton.text = getString(R.string.show_original_language)
                translateEnglishButton.visibility = View.GONE
            } else {
                translateButton.text = getString(R.string.translate_to_spanish)
                translateEnglishButton.visibility = View.VISIBLE
            }
            // Flagged messages get the remove-flag prompt and others get the report label. The
            // click sends ReportAction in both cases.
            if(isFlagged){
                reportButton.text = getString(R.string.question_remove_flag)
            } else {
                reportButton.text = getString(R.string.report_message)
            }

            translateButton.setOnClickListener {
                onOptionSelected?.invoke(MessageSheetAction.TranslateAction)
                dismiss()
            }

            // Sends the same TranslateAction as the main translate button.
            translateEnglishButton.setOnClickListener {
                onOptionSelected?.invoke(MessageSheetAction.TranslateAction)
                dismiss()
            }

            reportButton.setOnClickListener {
                onOptionSelected?.invoke(MessageSheetAction.ReportAction)
                dismiss()
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
