/*
 * Shows a full-width dialog with two buttons: the secondary one only closes it, and the primary
 * one runs the caller's callback and then closes it. The layout is inflated in onCreateView and
 * the window is sized in onStart. The buttons are wired in onViewCreated, which depends on binding
 * having been set first.
 */
package app.assessment.submit

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding4.ExitButtonsBinding as UnableToSaveDialogBinding

class UnableToSaveDialogFragment(
    private val onDismiss: () -> Unit = {}
) : DialogFragment() {

    // Set in onCreateView; reading it before then throws.
    lateinit var binding: UnableToSaveDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored by the system, the dialog has lost the way back that its caller hands in: it closes
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A transparent window lets the inflated layout's own background form the dialog's visible
        // shape.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = UnableToSaveDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            secondaryButton.setOnClickListener { dismiss() }
            // The callback runs before the dismissal; with the default empty callback this button
            // behaves like the secondary one.
            primaryButton.setOnClickListener { onDismiss(); dismiss() }
        }
    }
}
