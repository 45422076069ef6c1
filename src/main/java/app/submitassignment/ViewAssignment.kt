/*
 * Navigation action to the view-assignment destination that passes the assignment id under the key
 * assignmentId.
 */
package app.submitassignment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.southeastky.R

data class ViewAssignment(val assignmentId: String) : NavDirections {

    override val actionId: Int get() = R.id.viewAssignment

    /**
     * A new Bundle is built on each read.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("assignmentId", this.assignmentId)
        return result
    }
}
