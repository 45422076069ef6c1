package graded.assessment.view

import results.ui.TeacherUi
import app.teacher.Teacher

class GradedItemMapper {
    fun toUiModel(teacher: Teacher) =
        TeacherUi(teacher.id, teacher.firstName + " " + teacher.lastName, teacher.avatarUrl)
}
