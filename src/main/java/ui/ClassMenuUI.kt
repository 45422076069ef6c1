/*
 * Display state for one class menu entry: badge count and checked flag.
 */
package ui

data class ClassMenuUi(
    val classId: String = "",
    val className: String = "",
    val badgeCount: Int = 0,
    val isChecked: Boolean = false,
)
