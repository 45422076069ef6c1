/*
 * Pages through classwork using page tokens. fetchPage asks the Navigator for a page under the
 * cache key. toListItems maps each stream entry into an assessment or assignment UI item.
 * nextToken and getPosition read the paging fields of the page. processItems then renames link
 * attachments. Due dates are parsed through DateFormatter, and an item is flagged overdue only
 * when DateFormatter reports the due date as overdue and nothing has been submitted.
 */
package pagination

import androidx.lifecycle.j_2
import assignments.AssignmentItem
import app.attachment.ui.AttachmentCategory
import attachments.mapper.Navigator
import app.handlers.DateFormatter
import kotlinx.coroutines.flow.Flow
import app.classwork.ui.AttachmentsUiMapperHolder
import app.pagination.TokenBaseListDataSource
import app.di3.Resource
import app.stream.model.StreamItem
import app.stream.model.StreamList
import app.stream.model.AssignmentStatus
import app.stream.model.SubmissionStatus

class ClassworkDataSource(
    private val mapper: AttachmentsUiMapperHolder,
    private val repository: Navigator,
    private val cacheKey: String,
) : TokenBaseListDataSource<AssignmentItem, StreamList>() {

    /**
     * Passes the token, page size and cache key straight to the Navigator, which returns the page
     * as a Flow of Resource.
     */
    override fun fetchPage(
        token: String,
        downloadSize: Int
    ): Flow<Resource<StreamList>> = repository.getClassWork(
        token,
        downloadSize,
        cacheKey,
    )

    /**
     * Each stream entry is mapped according to the runtime type of its message.
     */
    override fun toListItems(data: StreamList): List<AssignmentItem> = data.streamList.map { dto ->
        when (val item = dto.message) {
            is StreamItem.StreamAssessment -> {
                // The parsed due date is reused for both the overdue check and the dueOn field.
                val dueDate = DateFormatter.parseCalendar(item.dueOn)
                // An assessment counts as overdue only while its submittedOn string is empty. For
                // example, an assessment with any submittedOn value is never overdue, even after
                // the due date.
                val overdue = item.submission.submittedOn.isEmpty() && DateFormatter.isOverdue(dueDate)
                // This when is an expression with no else branch, so it must cover every
                // AssignmentStatus value. Adding a new value forces a mapping to be written here.
                val grade = when (item.submission.status) {
                    AssignmentStatus.SUBMISSION_STATUS_UNSPECIFIED,
                    AssignmentStatus.SUBMISSION_STATUS_CREATED -> AssignmentItem.AssessmentStatus.ASSIGNED
                    AssignmentStatus.SUBMISSION_STATUS_STARTED -> AssignmentItem.AssessmentStatus.NOT_STARTED
                    AssignmentStatus.SUBMISSION_STATUS_TURNED_IN -> AssignmentItem.AssessmentStatus.PENDING
                    AssignmentStatus.SUBMISSION_STATUS_GRADED,
                    AssignmentStatus.SUBMISSION_STATUS_PUBLISHED -> AssignmentItem.AssessmentStatus.GRADED
                }
                AssignmentItem.AssessmentUI(
                    id = item.id,
                    isOverdue = overdue,
                    title = item.title,
                    instructions = item.instructions,
                    maxPoints = item.maxPoints,
                    grade = item.submission.grade,
                    questionCount = item.questionCount,
                    dueOn = dueDate,
                    submittedOn = DateFormatter.parseCalendar(item.submission.submittedOn),
                    gradedOn = DateFormatter.parseCalendar(item.submission.gradedOn),
                    submissionStatus = grade
                )
            }

            is StreamItem.StreamAssignment -> {
                // Each attachment is converted through the holder's attachmentsUIDataMapper. Names
                // of link attachments are replaced later in processItems.
                val attachments = item.attachments.map { attachment ->
                    with(mapper) {
                        attachmentsUIDataMapper.fromAttachment(attachment)
                    }
                }

                val formattedDate = DateFormatter.parseCalendar(item.dueDate)
                // Unlike assessments, overdue here depends on the turnedIn flag rather than on a
                // submission date string.
                val overdue = !item.submission.turnedIn && DateFormatter.isOverdue(formattedDate)

                val submission = item.submission

                // Like the assessment mapping, this when has no else branch, so every
                // SubmissionStatus value must be listed. Several server states collapse into each
                // UI status.
                val submissionStatus = when (submission.status) {
                    SubmissionStatus.SUBMISSION_STATUS_UNSPECIFIED,
                    SubmissionStatus.SUBMISSION_STATUS_CREATED -> AssignmentItem.SubmissionStatus.NOT_SUBMITTED

                    SubmissionStatus.SUBMISSION_STATUS_SUBMITTED,
                    SubmissionStatus.SUBMISSION_STATUS_RESUBMITTED -> AssignmentItem.SubmissionStatus.SUBMITTED

                    SubmissionStatus.SUBMISSION_STATUS_REVIEWED -> AssignmentItem.SubmissionStatus.LATE

                    SubmissionStatus.SUBMISSION_STATUS_GRADED,
                    SubmissionStatus.SUBMISSION_STATUS_PUBLISHED,
                    SubmissionStatus.SUBMISSION_STATUS_DONE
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

    /**
     * The token for the following request is read from the current page.
     */
    override fun nextToken(data: StreamList): String = data.nextPageToken

    /**
     * The position is derived from the page's totalCount.
     */
    override fun getPosition(data: StreamList): Int = j_2.z(data.totalCount)

    /**
     * Only AssignmentUI2 items are rebuilt, with copied attachments. AssessmentUI items are
     * returned as they are.
     */
    override suspend fun processItems(items: List<AssignmentItem>): List<AssignmentItem> =
        items.map { assignment ->
            when (assignment) {
                is AssignmentItem.AssignmentUI2 -> {

                    // Link attachments take their display name from the resolved URL
                    val updatedAttachments = assignment.attachments.map { attachment ->

                        val name =
                            if (attachment.category == AttachmentCategory.LINK) {
                                // A null url is resolved as an empty string.
                                DateFormatter.resolveFileName(attachment.url.orEmpty())
                            } else {
                                // Attachments that are not links keep the fileName given by the
                                // mapper.
                                attachment.fileName
                            }

                        // copy changes only fileName, so every other attachment field stays as
                        // mapped.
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
