/*
 * Builds the Assignment domain model from one assignment payload fetched for a single class,
 * through the conversion hooks of NetworkBoundResource. fetchCloud requests the payload by the
 * classId given at construction, fromCloud maps the body field by field, and fromDisk only accepts
 * an already built Assignment. The repository supplies both the api and the attachment mapper.
 */
package app.assignments.sync

import app.dto.AssignmentDTO
import app.fetch.NetworkBoundResource
import retrofit2.Response
import assignment.Assignment
import assignment.AssignmentType
import assignment.Content
import assignment.Statistics
import assignment.Submission
import assignment.Teacher

class AssignmentConverter(
    private val repository: AssignmentRepository,
    private val classId: String
) : NetworkBoundResource<Assignment, Any, AssignmentDTO>() {

    /**
     * Never returns null. Missing strings and lists become empty through orEmpty, and missing
     * booleans become false. A null dto still yields a fully built Assignment made of these empty
     * values.
     */
    override fun fromCloud(dto: AssignmentDTO?): Assignment {
        // This one mapper converts both the assignment's own attachments and the submission
        // content's attachments below, and it is handed the raw, possibly null, DTO list.
        val localizer = repository.mapper
        // assignmentType is matched against the enum constant names exactly. A null or unknown
        // string, or one that differs only in letter case, falls back to the type a default
        // Assignment() carries.
        return Assignment(
            id = dto?.id.orEmpty(),
            classId = dto?.classId.orEmpty(),
            teacher = dto?.teacher?.let {
                // A missing teacher becomes a Teacher whose five fields are all empty, not null.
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
            instructions = dto?.instructions.orEmpty(),
            studentsIds = dto?.studentsIds.orEmpty(),
            attachments = localizer.toAttachments(dto?.attachments),
            links = dto?.links.orEmpty(),
            state = dto?.state.orEmpty(),
            maxPoints = dto?.maxPoints.orEmpty(),
            assignmentType = AssignmentType.values().firstOrNull { it.name == dto?.assignmentType }
                ?: Assignment().assignmentType,
            assignMode = dto?.assignMode.orEmpty(),
            dueDate = dto?.dueDate.orEmpty(),
            scheduledAt = dto?.scheduledAt.orEmpty(),
            createdAt = dto?.createdAt.orEmpty(),
            updatedAt = dto?.updatedAt.orEmpty(),
            fileRequired = dto?.fileRequired ?: false,
            statistics = dto?.statistics.let {
                // Here plain let is used rather than ?.let, so a Statistics is always built, with
                // empty counts when the DTO has none.
                Statistics(
                    totalAssigned = it?.totalAssigned.orEmpty(),
                    totalSubmitted = it?.totalSubmitted.orEmpty(),
                    unreviewedSubmissionsCount = it?.unreviewedSubmissionsCount.orEmpty(),
                )
            },
            submission = dto?.submission.let {

                // Content follows the same pattern: a null submission or null content still
                // produces a Content with empty fields.
                val content = it?.content.let {
                    Content(
                        id = it?.id.orEmpty(),
                        content = it?.content.orEmpty(),
                        feedback = it?.feedback.orEmpty(),
                        version = it?.version.orEmpty(),
                        createdAt = it?.createdAt.orEmpty(),
                        turnedAt = it?.turnedAt.orEmpty(),
                        attachments = localizer.toAttachments(it?.attachments)
                    )
                }
                // The submission is therefore never null, and reviewed and turnedIn default to
                // false when they are absent.
                Submission(
                    id = it?.id.orEmpty(),
                    classId = it?.classId.orEmpty(),
                    studentId = it?.studentId.orEmpty(),
                    assignmentId = it?.assignmentId.orEmpty(),

                    reviewed = it?.reviewed ?: false,
                    turnedIn = it?.turnedIn ?: false,
                    grade = it?.grade.orEmpty(),
                    draftGrade = it?.draftGrade.orEmpty(),

                    createdAt = it?.createdAt.orEmpty(),
                    updatedAt = it?.updatedAt.orEmpty(),
                    turnedInAt = it?.turnedInAt.orEmpty(),
                    reviewedAt = it?.reviewedAt.orEmpty(),
                    content = content,
                    firstName = it?.firstName.orEmpty(),
                    lastName = it?.lastName.orEmpty(),
                    comment = it?.comment.orEmpty(),
                )
            }
        )
    }


    /**
     * Any value that is not already an Assignment, including null, becomes a default Assignment().
     */
    override fun fromDisk(data: Any?): Assignment {
        return data as? Assignment ?: Assignment()
    }

    override fun isFetchAllowed() = false

    /**
     * The Response is returned as is, without any check for success here.
     */
    override suspend fun fetchCloud(): Response<AssignmentDTO> {
        return repository.api.getAssignments(classId = classId)
    }
}
