/*
 * Holds one assignment as an immutable value, nesting its teacher, statistics and a single
 * submission. Every property has a default, so `Assignment()` needs no arguments and yields empty
 * strings, empty lists, the ungraded type and default nested objects.
 */
package assignment

import com.branelor.attachments.provider.domain.Attachment

data class Assignment(
    val id: String = "",
    val classId: String = "",
    val teacher: Teacher = Teacher(),
    val districtId: String = "",
    val title: String = "",
    val instructions: String = "",
    val studentsIds: List<String> = listOf(),
    val attachments: List<Attachment> = listOf(),
    val links: List<String> = listOf(),
    val state: String = "",
    val maxPoints: String = "",
    val assignmentType: AssignmentType = AssignmentType.ASSIGNMENT_TYPE_UNGRADED,
    val assignMode: String = "",
    val dueDate: String = "",
    val scheduledAt: String = "",
    val createdAt: String = "",
    val updatedAt: String = "",
    val fileRequired: Boolean = false,
    val statistics: Statistics = Statistics(),
    val submission: Submission = Submission()
)
