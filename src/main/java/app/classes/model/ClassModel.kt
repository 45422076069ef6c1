/*
 * Immutable value holding a class's name, colour code, ids and teachers. Every field has a
 * default, so it can be built with no arguments.
 */
package app.classes.model

data class ClassModel(
    val className: String = "",
    val colorCode: String = "",
    val id: String = "",
    val numberId: Long = -1,
    val termClassComposeId: String = "",
    val teachers: List<TeacherModel> = listOf()
) {
    // The text form uses the short name "Class"
    override fun toString(): String =
        "Class(className=$className, colorCode=$colorCode, id=$id, numberId=$numberId, " +
            "termClassComposeId=$termClassComposeId, teachers=$teachers)"
}
