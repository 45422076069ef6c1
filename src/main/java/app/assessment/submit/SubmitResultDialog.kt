/*
 * Shows a dialog built from the answered and total counts its caller passes in. The second button
 * runs onSubmit and closes the dialog, and the first button only closes it. The counts and the
 * callback exist only as constructor values, so an instance the system restores would carry zero
 * counts and an empty submit; onCreate therefore closes it.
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
import app.databinding4.QuizProgressBinding
import com.branelor.southeastky.R

/** Shows how many questions are answered and turns the answers in on confirmation. */
class SubmitResultDialog(
    private val answeredCount: Int = 0,
    private val totalCount: Int = 0,
    private val onSubmit: () -> Unit = {}
) : DialogFragment() {

    lateinit var binding: QuizProgressBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored by the system, the dialog has lost its counts and the submit that its caller hands in: it closes
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(inflater, R.layout.submit_assessment_dialog, container, false)
        // The answered count is handed to the layout through its correctCount variable. Both
        // counts are set before the view is returned.
        binding.setCorrectCount(answeredCount)
        binding.setTotalCount(totalCount)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pushes the counts set in onCreateView into the views now rather than at the next frame,
        // so the status text is already right when the dialog first appears.
        binding.executePendingBindings()
        binding.primaryButton.setOnClickListener { dismiss() }
        binding.secondaryButton.setOnClickListener {
            onSubmit()
            dismiss()
        }
    }
}
