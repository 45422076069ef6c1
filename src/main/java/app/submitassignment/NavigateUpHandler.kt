/*
 * On navigate up, starts the view model's attachment upload first, then pops the fragment's back
 * stack.
 */
package app.submitassignment

import androidx.navigation.fragment.findNavController
import com.branelor.app.submit_assignment.SubmitAssignmentFragment

class NavigateUpHandler(
    val fragment: SubmitAssignmentFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.uploadAttachments()
        fragment.findNavController().popBackStack()
    }
}
