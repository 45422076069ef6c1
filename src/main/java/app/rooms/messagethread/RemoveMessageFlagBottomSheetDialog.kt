/*
 * Bottom sheet for removing a flag from a message. The host must set viewModel before the view is
 * created, and should set flagId. The remove button calls unflagMessage on the shared
 * MessagesThreadViewModel. The sheet closes itself when uploadResultLive reports Success.
 */
package app.rooms.messagethread

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding3.RemoveFlagBaseBinding
import app.handlers.BaseBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialog

class RemoveMessageFlagBottomSheetDialog : BaseBottomSheetDialog<RemoveFlagBaseBinding>() {

    lateinit var binding: RemoveFlagBaseBinding
    var flagId: String? = null
    lateinit var viewModel: MessagesThreadViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RemoveFlagBaseBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.setCanceledOnTouchOutside(true)

        // With no flagId set, a tap on the remove button does nothing.
        binding.removeButton.setOnClickListener { flagId?.let { viewModel.unflagMessage(it) } }
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed
        // rather than when the dialog object goes away.
        viewModel.uploadResultLive.observe(viewLifecycleOwner) { if (it == MessagesThreadViewModel.CreateResult.Success) dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return super.onCreateDialog(savedInstanceState).apply {
            (this as BottomSheetDialog).apply {
                setOnShowListener {
                }
                // The back key dismisses the sheet and is consumed here. Every other key returns
                // false and gets the default handling.
                setOnKeyListener { _, keyCode, _ ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismiss()
                        return@setOnKeyListener true
                    }
                    false
                }
            }
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
