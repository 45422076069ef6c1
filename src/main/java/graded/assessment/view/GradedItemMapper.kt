/*
 * Turns a Teacher into a TeacherUI, joining first and last name with a single space, so "Ann" and
 * "Lee" become "Ann Lee".
 */
package graded.assessment.view

import results.ui.TeacherUI
import app.teacher.Teacher

class GradedItemMapper {
    fun toUiModel(teacher: Teacher) =
        TeacherUI(teacher.id, teacher.firstName + " " + teacher.lastName, teacher.avatarUrl)
}
