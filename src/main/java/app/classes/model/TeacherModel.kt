/*
 * Immutable value holding one teacher's id, avatar, class count, email, entity type and names. All
 * fields default to empty or zero, so it can be built with no arguments.
 */
package app.classes.model

data class TeacherModel(
    val id: String = "",
    val avatarUrl: String = "",
    val classCount: Int = 0,
    val email: String = "",
    val entityType: String = "",
    val firstName: String = "",
    val lastName: String = ""
) {
    // The text form uses the short name "Teacher"
    override fun toString(): String =
        "Teacher(id=$id, avatarUrl=$avatarUrl, classCount=$classCount, email=$email, " +
            "entityType=$entityType, firstName=$firstName, lastName=$lastName)"
}
