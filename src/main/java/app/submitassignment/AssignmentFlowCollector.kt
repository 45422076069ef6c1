/*
 * Receives loaded assignments as a flow collector and turns each successful one into UI state on
 * SubmitAssignmentViewModel. That state is a mapped AssignmentUI, an editable draft, the submit or
 * mark-as-done mode, the submitting flag and the screen title. An error only hides the dialog and
 * publishes a loading-error message, and any other Resource state is ignored. All state lives in
 * the view model, so the collector keeps none of its own.
 */
package app.submitassignment

import assignment.Assignment
import com.branelor.app.submit_assignment.AssignmentUI
import com.branelor.app.submit_assignment.ContentUI
import com.branelor.app.submit_assignment.SubmissionUI
import com.branelor.app.submit_assignment.TeacherUI
import com.branelor.southeastky.R
import app.di3.Resource
import app.attachment.ui.AttachmentCategory
import app.handlers.DateFormatter.formatDate
import app.handlers.DateFormatter.formatTime
import app.handlers.DateFormatter.resolveFileName as formatFileName
import kotlinx.coroutines.flow.FlowCollector
import app.submissions.AssignmentSubmissionUI

class AssignmentFlowCollector(
    private val viewModel: SubmitAssignmentViewModel
) : FlowCollector<Resource<Assignment>> {
    /**
     * The two checks are independent ifs, and a value of neither subtype leaves every view model
     * field unchanged.
     */
    override suspend fun emit(value: Resource<Assignment>) {
        if (value is Resource.ResourceSuccess) {
            value.data.apply {
                val app = viewModel.application

                // The three labels are resolved again on each emission and stored next to the
                // formatted dates they caption.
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
                // File attachments come first and links after them, and the merged list keeps that
                // order for display.
                val attachmentsMerged = mappedAttachments + mappedLinks

                // The submission's own content is mapped to ContentUI first, and its attachments
                // go through the same mapper as the assignment's.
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
                    // turnedInDate and turnedInTime both come from turnedInAt, which is also kept
                    // raw. studentName joins the first and last names with one space, so A and B
                    // give "A B".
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
                        turnedInAtFormat = turnedDateTitle,
                        turnedInDate = formatDate(it.turnedInAt),
                        turnedInTime = formatTime(it.turnedInAt),
                        turnedInAt = it.turnedInAt,
                        reviewedAt = it.reviewedAt,
                        content = contentUI,
                        feedback = it.comment,
                        studentName = "${it.firstName} ${it.lastName}"
                    )
                }

                // dueDate and createdAt each yield a date string and a time string, while
                // scheduledAt and updatedAt pass through unformatted. Links are passed in raw as
                // well as merged into attachments.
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
                    dueDateAtFormat = dueDateTitle,
                    dueDate = formatDate(dueDate),
                    dueTime = formatTime(dueDate),
                    scheduledAt = scheduledAt,
                    createdAtFormat = createdAtTitle,
                    createdDate = formatDate(createdAt),
                    createdTime = formatTime(createdAt),
                    updatedAt = updatedAt,
                    fileRequired = fileRequired,
                    submission = submissionUI
                )
                    .let { data ->
                        // File attachments of category 1 get their display name from the url
                        data.copy(
                            attachments = data.attachments.map {
                                // Only LINK items are renamed, so a link shows a name resolved
                                // from its url and other attachments keep their own fileName.
                                it.copy(
                                    fileName = if (it.category == AttachmentCategory.LINK) {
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

                // This local shadows the receiver's assignmentType property for the rest of the
                // block. The AssignmentUI above was built before it, so that object got the
                // assignment's own value.
                val assignmentType = if (fileRequired) {
                    SubmissionType.Submit
                } else {
                    SubmissionType.MarkAsDone
                }
                // A fileRequired of true posts Submit, and false posts MarkAsDone.
                viewModel.navigation.postValue(assignmentType)
                val turnedIn = submission.turnedIn
                // Read once from the repository's current user state on each emission, not
                // observed.
                val isReadOnly = viewModel.authRepository.userState.value.isReadOnly()
                // For read-only users isSubmitting is never posted and keeps its earlier value;
                // for other users it mirrors turnedIn.
                if (!isReadOnly) {
                    viewModel.isSubmitting.postValue(turnedIn)
                }

                // Read-only users and turned in assignments only get the view title
                val localized =
                    if (isReadOnly || turnedIn) {
                        // For example, a writable user whose assignment is not yet turned in gets
                        // submit_assignment, while turning it in or being read-only gives
                        // view_assignment.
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
        // An error leaves assignment, draft, navigation and title as they were after any earlier
        // success.
        if (value is Resource.ResourceError) {
            viewModel.showDialog.postValue(false)
            viewModel.selectedIndex.postValue(R.string.loading_error)
        }
    }
}
