/*
 * Screen state for class info; defaults give an empty teacher list and blank strings.
 */
package classinfo.ui2

data class ClassInfoUI(
    val teacherList: List<TeacherUI> = emptyList(),
    val content: String = "",
    val className: String = "",
)
