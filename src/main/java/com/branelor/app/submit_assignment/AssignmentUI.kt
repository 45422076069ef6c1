/*
 * Holds one assignment as the submission screen shows it. Every field has a default, so an empty
 * instance can be built with no arguments. Created and due moments are each kept as a format
 * string plus separate date and time strings, and are joined only when requested.
 */
package com.branelor.app.submit_assignment

import androidx.annotation.Keep
import assignment.AssignmentType
import app.attachment.ui.AttachmentUI

@Keep
data class AssignmentUI(
    val id: String = "",
    val classId: String = "",
    val teacher: TeacherUI = TeacherUI(),
    val districtId: String = "",
    val title: String = "",
    val instructions: String = "",
    val studentsIds: List<String> = emptyList(),
    val attachments: List<AttachmentUI> = emptyList(),
    val links: List<String> = emptyList(),
    val state: String = "",
    val maxPoints: String = "",
    val assignmentType: AssignmentType = AssignmentType.ASSIGNMENT_TYPE_UNGRADED,
    val assignMode: String = "",
    val dueDateAtFormat: String = "",
    val dueDate: String = "",
    val dueTime: String = "",
    val scheduledAt: String = "",
    val createdAtFormat: String = "",
    val createdDate: String = "",
    val createdTime: String = "",
    val updatedAt: String = "",
    val fileRequired: Boolean = false,
    val showPlaceholder: Boolean = false,
    val submission: SubmissionUI = SubmissionUI(),
) {

    /**
     * Fills the format's first two placeholders with date and time, using the default locale. For
     * example, format "%s %s" with "D" and "T" gives "D T". Missing placeholders leave arguments
     * unused, while extra ones throw MissingFormatArgumentException.
     */
    fun getFormattedCreateDate(): String = String.format(createdAtFormat, createdDate, createdTime)

    /**
     * Formats the due date and time the same way.
     */
    fun getFormattedDueDate(): String = String.format(dueDateAtFormat, dueDate, dueTime)
}
