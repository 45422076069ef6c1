/*
 * Reads the assessment screen's arguments from a navigation Bundle. The id must be present, while
 * a missing title becomes an empty string.
 */
package app.assessment.submit

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the assessment screen, as SubmitAssessmentAction puts them. */
data class SubmitAssessmentArgs(
    val assessmentId: String,
    val title: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubmitAssessmentArgs {
            bundle.setClassLoader(SubmitAssessmentArgs::class.java.classLoader)
            val assessmentId = requireNotNull(bundle.getString("assessmentId")) {
                "Required argument \"assessmentId\" is missing"
            }
            // The title is read under the key assessmentTitle, not title.
            return SubmitAssessmentArgs(assessmentId, bundle.getString("assessmentTitle").orEmpty())
        }
    }
}
