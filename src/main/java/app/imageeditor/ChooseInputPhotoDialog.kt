/*
 * Shows a bottom sheet with two choices and reports the tapped one, camera or gallery, through a
 * callback set by the caller.
 */
package app.imageeditor

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import imageeditorbinding.FragmentChooseInputPhotoBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ChooseInputPhotoDialog : BottomSheetDialogFragment() {

    lateinit var binding: FragmentChooseInputPhotoBinding
    /**
     * Nothing is reported if this is still null when an option is tapped.
     */
    var onSourceSelected: ((InputSource) -> Unit)? = null

    enum class InputSource {
        CAMERA, GALLERY
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        with(dialog) {
            // binding is assigned only here, so it must not be read before the dialog is created.
            binding = FragmentChooseInputPhotoBinding.inflate(LayoutInflater.from(requireContext()))
            setContentView(binding.root)

            binding.tvChooseFromFolder.setOnClickListener {
                onSourceSelected?.invoke(InputSource.GALLERY)
            }

            binding.tvTakePhoto.setOnClickListener {
                onSourceSelected?.invoke(InputSource.CAMERA)
            }
        }
        return dialog
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX: Int = 0
    }

}
