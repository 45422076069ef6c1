/*
 * Reads the five string arguments of the graded-assessment screen from a Bundle. The keys are the
 * same ones that ViewGradedAssessment writes.
 */
package graded.assessment.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class GradedAssessmentFragmentArgs(
    val assessmentId: String,
    val title: String,
    val points: String,
    val maxPoints: String,
    val questionCount: String
) : NavArgs {


    /**
     * fromBundle checks the keys in a fixed order (assessmentId, title, points, maxPoints,
     * questionCount) and throws IllegalArgumentException at the first one that is missing or null.
     */
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): GradedAssessmentFragmentArgs {
            // The class loader is set before any value is read so that the bundle unparcels its
            // contents with this app's classes.
            bundle.setClassLoader(GradedAssessmentFragmentArgs::class.java.classLoader)
            val __assessmentId: String?
            if (bundle.containsKey("assessmentId")) {
                __assessmentId = bundle.getString("assessmentId")
                if (__assessmentId == null) {
                    throw IllegalArgumentException("Argument \"assessmentId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"assessmentId\" is missing and does not have an android:defaultValue")
            }
            val __title: String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __points: String?
            if (bundle.containsKey("points")) {
                __points = bundle.getString("points")
                if (__points == null) {
                    throw IllegalArgumentException("Argument \"points\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"points\" is missing and does not have an android:defaultValue")
            }
            val __maxPoints: String?
            if (bundle.containsKey("maxPoints")) {
                __maxPoints = bundle.getString("maxPoints")
                if (__maxPoints == null) {
                    throw IllegalArgumentException("Argument \"maxPoints\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"maxPoints\" is missing and does not have an android:defaultValue")
            }
            val __questionCount: String?
            if (bundle.containsKey("questionCount")) {
                __questionCount = bundle.getString("questionCount")
                if (__questionCount == null) {
                    throw IllegalArgumentException("Argument \"questionCount\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"questionCount\" is missing and does not have an android:defaultValue")
            }
            // All five values are non-null at this point, because every other path above has
            // already thrown.
            return GradedAssessmentFragmentArgs(
                __assessmentId,
                __title,
                __points,
                __maxPoints,
                __questionCount
            )
        }
    }
}
