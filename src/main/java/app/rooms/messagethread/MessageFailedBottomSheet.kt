/*
 * Bottom sheet offering resend and delete for a failed message. Callers use the companion show,
 * which builds the sheet, stores the two optional callbacks on it and shows it with the class's
 * simple name as the tag. onCreateView inflates the layout into binding, and onViewCreated then
 * uses that binding to wire both cards.
 */
package app.rooms.messagethread

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import app.binding3.ResendDeleteBaseBinding
import com.branelor.southeastky.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MessageFailedBottomSheet : BottomSheetDialogFragment() {

    /**
     * lateinit because it is assigned in onCreateView and first read in onViewCreated, which runs
     * after it.
     */
    private lateinit var binding: ResendDeleteBaseBinding

    var onRetryClick: (() -> Unit)? = null
    var onDeleteClick: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.message_failed_bottom_sheet_dialog, view as ViewGroup?, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // Each card dismisses the sheet before running its callback. A null callback only
            // dismisses.
            cardDelete.setOnClickListener {
                dismiss()
                onDeleteClick?.invoke()
            }
            cardResend.setOnClickListener {
                dismiss()
                onRetryClick?.invoke()
            }
        }
    }

    companion object {

        const val DEFAULT_FLAG = 0

        fun show(
            fragmentManager: FragmentManager,
            onRetryClick: (() -> Unit)?,
            onDeleteClick: (() -> Unit)?
        ){
            val sheet = MessageFailedBottomSheet()

            sheet.apply {
                this.onRetryClick = onRetryClick
                this.onDeleteClick = onDeleteClick
            }

            sheet.show(fragmentManager, MessageFailedBottomSheet::class.simpleName)
        }
    }
}
