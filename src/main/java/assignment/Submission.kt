/*
 * Holds one student's submission to an assignment, with review and turn-in flags, grades stored as
 * strings, and nested content. Every property has a default.
 */
package assignment

data class Submission(
    val id: String = "",
    val classId: String = "",
    val studentId: String = "",
    val assignmentId: String = "",
    val reviewed: Boolean = false,
    val turnedIn: Boolean = false,
    val grade: String = "",
    val draftGrade: String = "",
    val createdAt: String = "",
    val updatedAt: String = "",
    val turnedInAt: String = "",
    val reviewedAt: String = "",
    val content: Content = Content(),
    val firstName: String = "",
    val lastName: String = "",
    val comment: String = ""
)
