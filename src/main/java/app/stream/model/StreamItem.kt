/*
 * Models the entries of a class stream as a closed set of three kinds: announcements, assignments
 * and assessments. All three expose creation time, links and attachments through abstract
 * properties, so callers can read these without checking the kind. A `when` expression over the
 * sealed type must handle all three. Assignments and assessments each carry their own submission
 * record, whose status uses a different enum per kind. Times, grades and point values are all held
 * as strings.
 */
package app.stream.model

import com.branelor.attachments.provider.domain.Attachment

sealed class StreamItem {
    abstract val createdAt: String
    abstract val links: List<String>

    /**
     * Beyond the shared fields, an announcement carries only its text body.
     */
    data class StreamAnnouncement(
        val id: String,
        val termId: String,
        val classId: String,
        val state: String,
        override val links: List<String>,
        val districtId: String,
        override val createdAt: String,
        val scheduledAt: String,
        val updatedAt: String,
        val deletedAt: String,
        override val attachments: List<Attachment>,
        val body: String
    ) : StreamItem()

    data class StreamAssignment(
        val id: String,
        val termId: String,
        val classId: String,
        val state: String,
        override val links: List<String>,
        val districtId: String,
        override val createdAt: String,
        val scheduledAt: String,
        val updatedAt: String,
        val deletedAt: String,
        override val attachments: List<Attachment>,
        val dueDate: String,
        val fileRequired: Boolean,
        val instructions: String,
        val maxPoints: String,
        val title: String,
        val submission: AssignmentSubmission
    ) : StreamItem()

    /**
     * Uses dueOn where assignments use dueDate, and its submission records submitted and graded
     * times instead of turned-in and reviewed flags.
     */
    data class StreamAssessment(
        val id: String,
        val termId: String,
        val classId: String,
        val state: String,
        override val links: List<String>,
        val districtId: String,
        override val createdAt: String,
        val scheduledAt: String,
        val updatedAt: String,
        val deletedAt: String,
        override val attachments: List<Attachment>,
        val title: String,
        val instructions: String,
        val dueOn: String,
        val maxPoints: String,
        val questionCount: String,
        val submission: AssessmentSubmission
    ) : StreamItem()

    /**
     * Declared after the subclasses, but each subclass still overrides it from a constructor
     * parameter, like createdAt and links.
     */
    abstract val attachments: List<Attachment>

    data class AssignmentSubmission(
        val arn: String,
        val reviewed: Boolean,
        val turnedIn: Boolean,
        val grade: String,
        val status: SubmissionStatus
    )

    data class AssessmentSubmission(
        val submittedOn: String,
        val gradedOn: String,
        val grade: String,
        val status: AssignmentStatus
    )
}
