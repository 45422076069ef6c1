/*
 * UI models for a list of assignments and assessments, kept in a sealed hierarchy so that a when
 * over AssignmentItem covers both kinds. Each kind carries its own status enum, and an
 * assignment's grade and status sit in a separate nested value.
 */
package assignments

import app.attachment.ui.AttachmentUI
import java.util.Calendar

sealed class AssignmentItem {
    /**
     * Both subclasses override this to identify an item of either kind.
     */
    abstract val id: String

    data class AssignmentUI2(
        override val id: String,
        val title: String,
        val instructions: String,
        val attachments: List<AttachmentUI>,
        val maxPoints: String,
        val dueOn: Calendar?,
        val isOverdue: Boolean,
        val submission: AssignmentSubmissionUI
    ) : AssignmentItem()

    data class AssignmentSubmissionUI(
        val grade: String,
        val status: SubmissionStatus
    )

    data class AssessmentUI(
        override val id: String,
        val isOverdue: Boolean,
        val title: String,
        val instructions: String,
        val maxPoints: String,
        val grade: String,
        val questionCount: String,
        val dueOn: Calendar?,
        val submittedOn: Calendar?,
        val gradedOn: Calendar?,
        val submissionStatus: AssessmentStatus
    ) : AssignmentItem()

    enum class SubmissionStatus { NOT_SUBMITTED, SUBMITTED, LATE, PENDING }

    enum class AssessmentStatus { ASSIGNED, NOT_STARTED, PENDING, GRADED }

}
