/*
 * Navigation action to the graded-assessment screen that packs its five strings into a Bundle. The
 * keys are exactly the ones GradedAssessmentFragmentArgs.fromBundle requires. Renaming a key on
 * only one side makes fromBundle throw.
 */
package graded.assessment.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.southeastky.R

data class ViewGradedAssessment(
    val assessmentId: String,
    val title: String,
    val points: String,
    val maxPoints: String,
    val questionCount: String
) : NavDirections {
    /**
     * A new Bundle is built on every read, so changes made to a returned bundle do not carry over
     * to later reads.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("assessmentId", assessmentId)
            result.putString("title", title)
            result.putString("points", points)
            result.putString("maxPoints", maxPoints)
            result.putString("questionCount", questionCount)
            return result
        }
    override val actionId: Int = R.id.viewGradedAssessment
}
