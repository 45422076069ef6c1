/*
 * Navigation directions to the submitAssessment destination. They carry the assessment id and
 * title as Bundle strings under fixed keys.
 */
package app.assessment.submit

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.southeastky.R

data class SubmitAssessmentAction(val assessmentId:String, val assessmentTitle:String):NavDirections{
    override val actionId: Int get() = R.id.submitAssessment
    /**
     * The getter builds a new Bundle on each access.
     */
    override val arguments: Bundle get() = Bundle().apply {
        putString("assessmentId", assessmentId)
        putString("assessmentTitle", assessmentTitle)
    }
    override fun toString() = "SubmitAssessment(assessmentId=$assessmentId, assessmentTitle=$assessmentTitle)"
}
