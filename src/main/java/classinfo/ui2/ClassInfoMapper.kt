/*
 * Converts a ClassInfo model into ClassInfoUI, turning each teacher into a TeacherUI in the same
 * order.
 */
package classinfo.ui2

import classes.ClassInfo

class ClassInfoMapper {
    fun toClassInfo(model: ClassInfo): ClassInfoUI {
        // The model's description becomes the UI's content field.
        val course = model.description
        val className = model.className
        val teacherList = model.teachers.map {
            TeacherUI(
                it.id, it.firstName, it.lastName, it.email, it.avatarUrl,
            )
        }
        return ClassInfoUI(teacherList, content = course, className = className)
    }
}
