/*
 * Holds a reviewer's id, name and avatar URL for result screens.
 */
package results.ui

data class TeacherUI(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val avatarUrl: String
)
