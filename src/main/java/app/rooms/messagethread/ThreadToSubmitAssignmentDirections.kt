/*
 * Navigation action from the thread screen into the submit-assignment graph, passing the
 * assignment id as a single string argument.
 */
package app.rooms.messagethread

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.southeastky.R

data class ThreadToSubmitAssignmentDirections(
    val assignmentId: String,
) : NavDirections {
    override val actionId: Int = R.id.action_threadFragment_to_submit_assignment_nav_graph

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The key must match the argument name the destination graph declares, or the id will
            // not be found there.
            result.putString("assignmentId", this.assignmentId)
            return result
        }

    override fun toString(): String =
        "ActionThreadFragmentToSubmitAssignmentNavGraph(assignmentId=$assignmentId)"
}
