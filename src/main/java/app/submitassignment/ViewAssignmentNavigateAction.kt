/*
 * Leaves the view-assignment screen by notifying the fragment's view model and then popping the
 * fragment's navigation back stack.
 */
package app.submitassignment

import com.branelor.app.submit_assignment.ViewAssignmentFragment
import androidx.navigation.fragment.NavHostFragment

class ViewAssignmentNavigateAction(private val fragment: ViewAssignmentFragment) : () -> Unit {

    override fun invoke() {
        // Called before the pop, while the fragment is still the current destination.
        fragment.viewModel.onNavigateBack()
        NavHostFragment
            .findNavController(fragment)
            .popBackStack()

    }
}
