package app.submitassignment

import assignment.Assignment
import com.branelor.app.submit_assignment.AssignmentUI
import com.branelor.app.submit_assignment.ContentUI
import com.branelor.app.submit_assignment.SubmissionUI
import com.branelor.app.submit_assignment.TeacherUI
import com.branelor.southeastky.R
import app.di3.Resource
import extensions.formatDate
import extensions.formatFileName
import extensions.formatTime
import kotlinx.coroutines.flow.FlowCollector
import app.submissions.AssignmentSubmissionUI

class AssignmentFlowCollector(
    private val viewModel: SubmitAssignmentViewModel
) : FlowCollector<Resource<Assignment>> {
    override suspend fun emit(value: Resource<Assignment>) {
        if (value is Resource.ResourceSuccess) {
            value.data.apply {
                val app = viewModel.application

                val dueDateTitle = app.getString(R.string.due_date)
                val createdAtTitle = app.getString(R.string.created_date)
                val turnedDateTitle = app.getString(R.string.turned_in_date)

                val teacher = this.teacher.let {
                    TeacherUI(
                        it.id,
                        it.firstName,
                        it.lastName,
                        it.avatarUrl,
                        it.userId
                    )
                }

                val mappedAttachments = viewModel.mapper.mapAttachments(attachments)
                val mappedLinks = links.map { viewModel.mapper.linkMapper.mapLink(it) }
                val attachmentsMerged = mappedAttachments + mappedLinks

                val submissionUI = submission.let { it ->
                    val contentUI = it.content.let { it ->
                        ContentUI(
                            id = it.id,
                            content = it.content,
                            feedback = it.feedback,
                            version = it.version,
                            createdAt = it.createdAt,
                            turnedAt = it.turnedAt,
                            attachments = viewModel.mapper.mapAttachments(it.attachments)
                        )
                    }
                    SubmissionUI(
                        id = it.id,
                        classId = it.classId,
                        studentId = it.studentId,
                        assignmentId = it.assignmentId,
                        reviewed = it.reviewed,
                        turnedIn = it.turnedIn,
                        grade = it.grade,
                        draftGrade = it.draftGrade,
                        createdAt = it.createdAt,
                        updatedAt = it.updatedAt,
                        turnedInDate = turnedDateTitle,
                        turnedDate = it.turnedInAt.formatDate(),
                        turnedTime = formatTime(it.turnedInAt),
                        turnedTimestamp = it.turnedInAt,
                        reviewedAt = it.reviewedAt,
                        attachments = contentUI,
                        comment = it.comment,
                        name = "${it.firstName} ${it.lastName}"
                    )
                }

                viewModel.assignment.value = AssignmentUI(
                    id = id,
                    classId = classId,
                    teacher = teacher,
                    districtId = districtId,
                    title = title,
                    instructions = instructions,
                    studentsIds = studentsIds,
                    attachments = attachmentsMerged,
                    links = links,
                    state = state,
                    maxPoints = maxPoints,
                    assignmentType = assignmentType,
                    assignMode = assignMode,
                    dueDateTitle = dueDateTitle,
                    dueDate = dueDate.formatDate(),
                    dueTime = formatTime(dueDate),
                    dueTimeStamp = dueTimestamp,
                    createdAtTitle = createdAtTitle,
                    createdAtDate = createdAt.formatDate(),
                    createdAtTime = formatTime(createdAt),
                    createdAtTimestamp = createdTimestamp,
                    fileRequired = fileRequired,
                    submission = submissionUI
                )
                    .let { data ->
                        // File attachments of category 1 get their display name from the url
                        data.copy(
                            attachments = data.attachments.map {
                                it.copy(
                                    fileName = if (it.category == 1) {
                                        formatFileName(it.url)
                                    } else {
                                        it.fileName
                                    }
                                )
                            }
                        )
                    }

                // The current response becomes the editable draft
                viewModel.draft = AssignmentSubmissionUI(
                    submissionId = submission.id,
                    response = submission.content.content
                )

                val assignmentType = if (fileRequired) {
                    SubmissionType.Submit
                } else {
                    SubmissionType.MarkAsDone
                }
                viewModel.navigation.j(assignmentType)
                val turnedIn = submission.turnedIn
                val isReadOnly = viewModel.authRepository.userState.value.isReadOnly()
                if (!isReadOnly) {
                    viewModel.isSubmitting.j(turnedIn)
                }

                // Read-only users and turned in assignments only get the view title
                val localized =
                    if (isReadOnly || turnedIn) {
                        R.string.view_assignment
                    } else {
                        R.string.submit_assignment
                    }
                val title = viewModel.application.getString(
                    localized
                )

                viewModel.title.value = title
            }
        }
        if (value is Resource.ResourceError) {
            viewModel.showDialog.j(false)
            viewModel.selectedIndex.j(R.string.loading_error)
        }
    }
}
