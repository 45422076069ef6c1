package app.assignments.sync

import app.dto.AssignmentDTO
import app.fetch.NetworkBoundResource
import assignment.Assignment
import assignment.AssignmentType
import assignment.Content
import assignment.Statistics
import assignment.Submission
import assignment.Teacher

class AssignmentConverter(
    private val repository: AssignmentRepository,
    private val classId: String
) : NetworkBoundResource<Assignment, AssignmentDTO>() {

    override fun convertDtoToDomain(dto: AssignmentDTO?): Assignment {
        val localizer = repository.mapper
        return Assignment(
            id = dto?.assignmentId.orEmpty(),
            classId = dto?.classId.orEmpty(),
            teacher = dto?.teacher?.let {
                Teacher(
                    id = it.id.orEmpty(),
                    firstName = it.firstName.orEmpty(),
                    lastName = it.lastName.orEmpty(),
                    avatarUrl = it.avatarUrl.orEmpty(),
                    userId = it.userId.orEmpty(),
                )
            } ?: Teacher("", "", "", "", ""),
            districtId = dto?.districtId.orEmpty(),
            title = dto?.title.orEmpty(),
            description = dto?.instructions.orEmpty(),
            studentIds = dto?.studentIds.orEmpty(),
            attachments = localizer.toAttachments(dto?.attachments),
            links = dto?.links.orEmpty(),
            state = dto?.state.orEmpty(),
            maxPoints = dto?.maxPoints.orEmpty(),
            assignmentType = AssignmentType.valueOf(dto?.assignmentType.orEmpty()),
            assignMode = dto?.assignMode.orEmpty(),
            dueDate = dto?.dueDate.orEmpty(),
            scheduledTime = dto?.scheduledAt.orEmpty(),
            createdTime = dto?.createdAt.orEmpty(),
            updatedTime = dto?.updatedAt.orEmpty(),
            fileRequired = dto?.fileRequired ?: false,
            statistics = dto?.statistics.let {
                Statistics(
                    totalAssigned = it?.totalAssigned.orEmpty(),
                    totalSubmitted = it?.totalSubmitted.orEmpty(),
                    unreviewedSubmissionsCount = it?.unreviewedSubmissionsCount.orEmpty(),
                )
            },
            submission = dto?.submission.let {

                val content = it?.content.let {
                    Content(
                        id = it?.contentId.orEmpty(),
                        content = it?.content.orEmpty(),
                        feedback = it?.feedback.orEmpty(),
                        version = it?.version.orEmpty(),
                        createdTime = it?.createdAt.orEmpty(),
                        turnedTime = it?.turnedAt.orEmpty(),
                        attachments = localizer.toAttachments(it?.attachments)
                    )
                }
                Submission(
                    id = it?.id.orEmpty(),
                    classId = it?.classId.orEmpty(),
                    studentId = it?.studentId.orEmpty(),
                    assignmentId = it?.assignmentId.orEmpty(),

                    reviewed = it?.reviewed ?: false,
                    turnedIn = it?.turnedIn ?: false,
                    grade = it?.grade.orEmpty(),
                    draftGrade = it?.draftGrade.orEmpty(),

                    createdTime = it?.createdAt.orEmpty(),
                    updatedTime = it?.updatedAt.orEmpty(),
                    turnedInTime = it?.turnedInAt.orEmpty(),
                    reviewedTime = it?.reviewedAt.orEmpty(),
                    content = content,
                    firstName = it?.firstName.orEmpty(),
                    lastName = it?.lastName.orEmpty(),
                    comment = it?.comment.orEmpty(),
                )
            }
        )
    }


    override fun emptyEntity(data: Assignment?): Assignment {
        return data ?: Assignment()
    }

    override suspend fun fetch(): AssignmentDTO{
        return repository.api.getAssignments(classId = classId)
    }
}
