/*
 * Immutable class record where every field has a default, so ClassInfo() needs no arguments; the
 * owner and every entry of teachers are Teacher values.
 */
package classes

data class ClassInfo(
    val id: String = "",
    val className: String = "",
    val buildingId: String = "",
    val description: String = "",
    val colorCodes: Map<String, Boolean> = emptyMap(),
    val published: Boolean = false,
    val owner: Teacher = Teacher(),
    val createdAt: String = "",
    val updatedAt: String = "",
    val archivedAt: String = "",
    val teachers: List<Teacher> = emptyList()
)
