/*
 * Plain teacher record for display, filled by ClassInfoMapper from the model's teachers.
 */
package classinfo.ui2

data class TeacherUI(
    val id: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val avatarUrl: String,
)
