/*
 * Shows a confirmation dialog whose second button runs the caller's onConfirm and then closes it,
 * while the first button only closes it. The callback is passed in through the constructor, so it
 * exists only on the instance the caller builds. An instance the system recreates gets the empty
 * default instead, which is why onCreate closes it.
 */
package app.assessment.submit

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding4.SaveResumeBinding
import com.branelor.southeastky.R

/** Asks whether to save the answers given so far before leaving the assessment. */
class ConfirmSubmitDialog(
    @JvmField val onConfirm: () -> Unit = {}
) : DialogFragment() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    lateinit var binding: SaveResumeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored by the system, the dialog has lost the save that its caller hands in: it closes
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A transparent window background lets the inflated layout draw the dialog's visible shape
        // instead of the default frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(inflater, R.layout.save_and_exit_dialog, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The width is widened here because DialogFragment shows its dialog in super.onStart, so
        // the window is live at this point; the height follows the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding is assigned in onCreateView, which runs before this method, so the lateinit
        // field is ready for the listeners.
        binding.primaryButton.setOnClickListener { dismiss() }
        binding.secondaryButton.setOnClickListener {
            onConfirm()
            dismiss()
        }
    }
}
