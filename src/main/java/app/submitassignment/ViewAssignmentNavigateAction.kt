package app.submitassignment

import com.branelor.app.submit_assignment.ViewAssignmentFragment
import nav.NavHostFinder

class ViewAssignmentNavigateAction(private val fragment: ViewAssignmentFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.onNavigateBack()
        NavHostFinder
            .findNavController(fragment)
            .popBackStack()

    }
}
