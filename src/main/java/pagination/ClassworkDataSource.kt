package pagination

import androidx.lifecycle.j_2
import assignments.AssignmentItem
import attachments.AttachmentItem
import attachments.mapper.Navigator
import app.handlers.DateFormatter
import kotlinx.coroutines.flow.Flow
import app.classwork.ui.AttachmentsUiMapperHolder
import app.pagination.TokenBaseListDataSource
import app.di3.Resource
import app.stream.model.StreamItem
import app.stream.model.StreamList
import stream.SubmissionGrade
import stream.SubmissionStatus

class ClassworkDataSource(
    private val mapper: AttachmentsUiMapperHolder,
    private val repository: Navigator,
    private val cacheKey: String,
) : TokenBaseListDataSource() {

    override fun fetchPage(
        token: String?,
        downloadSize: Int
    ): Flow<Resource<StreamList>> = repository.getClassWork(
        token,
        downloadSize,
        cacheKey,
    )

    override fun mapToUiItems(data: StreamList): List<AssignmentItem> = data.streamList.map { dto ->
        when (val item = dto.message) {
            is StreamItem.StreamAssessment -> {
                val dueDate = DateFormatter.parseCalendar(item.dueOn)
                val overdue = item.submission.arn.isEmpty() && DateFormatter.isOverdue(dueDate)
                val grade = when (item.submission.grade) {
                    SubmissionGrade.ASSIGNED,
                    SubmissionGrade.PENDING -> AssignmentItem.AssessmentStatus.ASSIGNED
                    SubmissionGrade.NOT_STARTED -> AssignmentItem.AssessmentStatus.NOT_STARTED
                    SubmissionGrade.ATTEMPTED -> AssignmentItem.AssessmentStatus.PENDING
                    SubmissionGrade.RETURNED,
                    SubmissionGrade.GRADED -> AssignmentItem.AssessmentStatus.GRADED
                }
                AssignmentItem.AssessmentUI(
                    id = item.id,
                    overdue = overdue,
                    title = item.title,
                    description = item.instructions,
                    points = j_2.B(item.maxPoints),
                    submissionId = j_2.B(item.submission.turnedIn),
                    assessmentQuestions = j_2.B(item.questionCount),
                    dueOn = dueDate,
                    attachments = DateFormatter.parseCalendar(item.submission.arn),
                    grade = DateFormatter.parseCalendar(item.submission.reviewed),
                    status = grade
                )
            }

            is StreamItem.StreamAssignment -> {
                val attachments = item.attachments.map { attachment ->
                    with(mapper) {
                        attachment.toUiItem()
                    }
                }

                val formattedDate = DateFormatter.parseCalendar(item.dueDate)
                val overdue = !item.submission.turnedIn && DateFormatter.isOverdue(formattedDate)

                val submission = item.submission

                val submissionStatus = when (submission.status) {
                    SubmissionStatus.NOT_TURNED_IN,
                    SubmissionStatus.GRADED -> AssignmentItem.SubmissionStatus.NOT_SUBMITTED

                    SubmissionStatus.TURNED_IN,
                    SubmissionStatus.RETURNED -> AssignmentItem.SubmissionStatus.SUBMITTED

                    SubmissionStatus.LATE -> AssignmentItem.SubmissionStatus.LATE

                    SubmissionStatus.PENDING,
                    SubmissionStatus.NOT_STARTED,
                    SubmissionStatus.ATTEMPTED
                    -> AssignmentItem.SubmissionStatus.PENDING

                }

                AssignmentItem.AssignmentUI2(
                    id = item.id,
                    title = item.title,
                    instructions = item.instructions,
                    attachments = attachments,
                    maxPoints = item.maxPoints,
                    dueOn = formattedDate,
                    isOverdue = overdue,
                    submission = AssignmentItem.AssignmentSubmissionUI(
                        grade = submission.grade,
                        status = submissionStatus
                    )
                )
            }

            else -> TODO()
        }
    }

    override fun getNextKey(data: StreamList): String = data.nextPageToken

    override fun getItemCount(data: StreamList): Int = j_2.z(data.totalCount)

    override suspend fun processItems(items: List<AssignmentItem>): List<AssignmentItem> =
        items.map { assignment ->
            when (assignment) {
                is AssignmentItem.AssignmentUI2 -> {

                    // Link attachments take their display name from the resolved URL
                    val updatedAttachments = assignment.attachments.map { attachment ->

                        val name =
                            if (attachment.category == AttachmentItem.AttachmentCategory.LINK) {
                                DateFormatter.resolveFileName(attachment.url.orEmpty())
                            } else {
                                attachment.fileName
                            }

                        attachment.copy(fileName = name)
                    }

                    assignment.copy(
                        attachments = updatedAttachments
                    )
                }

                is AssignmentItem.AssessmentUI -> assignment
            }
        }
}
