package app.submitassignment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.southeastky.R

data class ViewAssignment(val assignmentId: String) : NavDirections {

    override fun getActionId() = R.id.viewAssignment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("assignmentId", this.assignmentId)
        return result
    }
}
