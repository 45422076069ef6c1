/*
 * Models stream entries for display as a closed set of kinds: announcements, assignments and
 * assessments. Each kind extends StreamItem with a fixed type code and carries a stream id, item
 * id and attachments. The submission-state and author classes are nested here but do not extend
 * StreamItem.
 */
package app.stream.ui

import app.attachment.ui.AttachmentUI
import java.util.Calendar

/**
 * Each subclass fixes the type code: 2 for announcements, 3 for assignments and 4 for assessments.
 */
sealed class StreamItem(val type: Int) {

    abstract val streamId : String
    abstract val id: String
    abstract val attachments : List<AttachmentUI>
    /**
     * These mutable fields are declared outside the data class constructors, so equals, hashCode
     * and copy ignore them. A copy starts with isHidden false and empty texts.
     */
    var isHidden = false
    var description = ""
    var summary = ""

    data class AnnouncementUI(
        override val streamId: String,
        override val id: String,
        val author: AuthorUI,
        val content: String,
        val date: String,
        val time: String,
        override val attachments: List<AttachmentUI>
    ) : StreamItem(type = 2)

    data class AssessmentUI(
        override val streamId: String,
        override val id: String,
        val author: AuthorUI,
        val content: String,
        val date: String,
        val time: String,
        override val attachments: List<AttachmentUI>,
        val isOverdue: Boolean,
        val title: String,
        val maxPoints: String,
        val grade: String,
        val questionCount: String,
        val dueOn: Calendar?,
        val submittedOn: Calendar?,
        val gradedOn: Calendar?,
        val submissionStatus : Int
    ) : StreamItem(4)

    data class AssignmentUI2(
        override val streamId: String,
        override val id: String,
        val author: AuthorUI,
        val content: String,
        val date: String,
        val time: String,
        override val attachments: List<AttachmentUI>,
        val title: String,
        val maxPoints: String,
        val dueOn: String,
        val isOverdue: Boolean,
        val submission: AssignmentSubmissionUI) : StreamItem(3)


    data class AssignmentSubmissionUI(
        val grade : String,
        val status : Int
    ) {
        /**
         * Codes for status, from 0 to 3.
         */
        companion object {
            const val NOT_STARTED = 0
            const val TURNED_IN = 1
            const val RECLAIMED = 2
            const val GRADED = 3
        }
    }

    data class AuthorUI(val name: String = "", val avatar: String = "")

}
