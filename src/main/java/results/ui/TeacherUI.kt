package results.ui

data class TeacherUI(
    val id: String,
    val name: String,
    val avatarUrl: String
)
