/*
 * Supplies token-paged stream entries for one list filter and turns each loaded page into UI
 * items. fetchPage opens a remote source for a token and page size. nextToken and getPosition read
 * the cursor and the total count back from the loaded page. toListItems converts the page's
 * entries into announcement, assignment or assessment UI items. processItems is a suspend pass
 * over already mapped items that rewrites attachment file names. The only state is the three
 * constructor values, which every method only reads.
 */
package app.posts.factory

import androidx.activity.m_2
import androidx.lifecycle.j_2
import app.attachment.ui.AttachmentUI
import app.di3.Resource
import app.handlers.DateFormatter
import app.logging.ErrorLogger
import app.pagination.TokenBaseListDataSource
import app.stream.model.StreamList
import app.stream.model.StreamItem as StreamMessage
import app.stream.model.StreamType
import app.stream.model.SubmissionStatus
import app.stream.ui.AttachmentsUIMapper
import app.stream.ui.StreamFilter
import app.stream.ui.StreamItem
import attachments.mapper.Navigator
import attachments.mapper.StreamRemoteSource
import attachments.mapper.StreamsByTypeSource
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import java.util.Locale
import java.util.TimeZone

/**
 * Loads stream items page by page for the selected list type and maps them to UI items.
 */
class StreamsDataSource constructor(private val repository: Navigator,
                                    private val mapper: AttachmentsUIMapper,
                                    private val listType: StreamFilter
) :
    TokenBaseListDataSource<StreamItem, StreamList>() {

    /**
     * The source is chosen from listType: CLASSWORK queries with a published filter, and every
     * other filter queries by stream type. Each call builds a new source for the given token and
     * size and returns that source's flow.
     */
    override fun fetchPage(pageToken: String, pageSize: Int): Flow<Resource<StreamList>> {

        return when (listType) {
            StreamFilter.CLASSWORK -> {
                StreamRemoteSource(repository, pageToken, pageSize, "FILTER_PUBLISHED").flow
            }
            else -> {
                // Only ANNOUNCEMENTS gets a specific type string; any other filter that is not
                // CLASSWORK falls back to the unspecified type.
                val type = when (listType) {
                    StreamFilter.ANNOUNCEMENTS -> "STREAM_TYPE_ANNOUNCEMENT"
                    else -> "STREAM_TYPE_UNSPECIFIED"
                }
                StreamsByTypeSource(repository, pageToken, pageSize, type).flow
            }
        }

    }

    /**
     * The page's totalCount is returned as the position value for the paging base.
     */
    override fun getPosition(domain: StreamList): Int {
        return domain?.totalCount!!
    }

    /**
     * The cursor for the following request comes straight from the loaded page's nextPageToken.
     */
    override fun nextToken(domain: StreamList): String {
        return domain!!.nextPageToken
    }

    /**
     * Each entry of streamList is mapped to one UI item, and a null streamList yields an empty
     * list through orEmpty. Author, attachments and date text are computed for every entry before
     * the switch on its type.
     */
    override fun toListItems(domain: StreamList): List<StreamItem> {
        return domain!!.streamList?.map {
            // The display name joins first and last name with a single space.
            val authorUI = it.postedBy.run {
                val name = "$firstName $lastName"
                StreamItem.AuthorUI(name, avatarUrl)
            }

            val attachments :List<AttachmentUI> = mapper.map(it.message.attachments)
            val utilityItems :List<AttachmentUI> = it.message.links.map { mapper.attachmentsUIDataMapper.fromLink(it) }
            // Mapped file attachments come first, followed by links converted through the mapper's
            // data mapper.
            val attachUiList = attachments + utilityItems

            val zDate = it.message.createdAt
            // Date text is built only when the check on createdAt passes. Otherwise the label is
            // "Unknown", and a ParseException also falls back to "Unknown" after the message is
            // logged.
            val localDcreatedDate = if (j_2.t(zDate)) {
                try {
                    val mDate = DateFormatter.parse(zDate)
                    // If parse returns null, the calendar keeps its current time, so the label
                    // shows the present moment instead of failing.
                    val mCal = Calendar.getInstance().also { cal ->
                        if (mDate != null) {
                            cal.time = mDate
                        }
                    }
                    // The zone is set to the device default before formatting, so the parsed
                    // instant is rendered in local terms.
                    mCal.timeZone = TimeZone.getDefault()
                    val simpleDateFormat = SimpleDateFormat(m_2.i().a().toString())
                    simpleDateFormat.format(mCal.time)
                } catch (pe: ParseException) {
                    ErrorLogger.log(pe.message.orEmpty())
                    pe.printStackTrace()
                    "Unknown"
                }
            } else {
                "Unknown"
            }
            // Time text is formatted separately from the same createdAt and joined after a " | "
            // separator. The combined string is then upper-cased in the default locale, so "mon 4"
            // and "10:30 am" become "MON 4 | 10:30 AM".
            val time = DateFormatter.format(it.message.createdAt)
            val st = "$localDcreatedDate | $time"

            val date = st.uppercase(Locale.getDefault())

            // The type decides which message subtype is cast, so a message whose class does not
            // match its type throws ClassCastException. EMPTY entries become announcement items.
            when (it.type) {
                StreamType.EMPTY -> {
                    (it.message as StreamMessage.StreamAnnouncement).run {
                        StreamItem.AnnouncementUI(
                                streamId = it.id,
                                id = id,
                                author = authorUI,
                                content = body,
                                date = date,
                                time = time,
                                attachments = attachUiList
                        )
                    }
                }
                StreamType.ASSIGNMENT -> {

                    val assignment = (it.message as StreamMessage.StreamAssignment).run {
                        val isSubmitted = submission.turnedIn
                        // An assignment counts as overdue only when it is not turned in and
                        // DateFormatter.isOverdue reports that the due date has passed.
                        val isOverdue = !isSubmitted && DateFormatter.isOverdue(DateFormatter.toCalendar(dueDate))

                        val submissionUi = submission.run {
                            // The statuses collapse into four UI states: unspecified and created
                            // become NOT_STARTED, submitted and resubmitted become TURNED_IN,
                            // reviewed becomes RECLAIMED, and graded, published and done become
                            // GRADED. This when has no else, so a new status value needs its own
                            // branch here.
                            val submissionState = when (status) {
                                SubmissionStatus.SUBMISSION_STATUS_UNSPECIFIED,
                                SubmissionStatus.SUBMISSION_STATUS_CREATED -> StreamItem.AssignmentSubmissionUI.NOT_STARTED

                                SubmissionStatus.SUBMISSION_STATUS_SUBMITTED,
                                SubmissionStatus.SUBMISSION_STATUS_RESUBMITTED -> StreamItem.AssignmentSubmissionUI.TURNED_IN

                                SubmissionStatus.SUBMISSION_STATUS_REVIEWED -> StreamItem.AssignmentSubmissionUI.RECLAIMED

                                SubmissionStatus.SUBMISSION_STATUS_GRADED,
                                SubmissionStatus.SUBMISSION_STATUS_PUBLISHED,
                                SubmissionStatus.SUBMISSION_STATUS_DONE -> StreamItem.AssignmentSubmissionUI.GRADED
                            }
                            StreamItem.AssignmentSubmissionUI(
                                    grade =  grade,
                                    status = submissionState
                            )
                        }

                        // dueOn receives dueDate as it was sent, while isOverdue was derived from
                        // its calendar form.
                        StreamItem.AssignmentUI2(
                                streamId = it.id,
                                id = id,
                                author = authorUI,
                                content = instructions,
                                date = date,
                                time = time,
                                attachments = attachUiList,
                                title = title,
                                maxPoints = maxPoints,
                                dueOn = dueDate,
                                isOverdue = isOverdue,
                                submission = submissionUi
                        )
                    }
                    assignment
                }
                StreamType.ASSESSMENT -> {

                    (it.message as StreamMessage.StreamAssessment).run {

                        // The due calendar is computed once and reused both for dueOn and for the
                        // overdue check.
                        val assmntDueOn = DateFormatter.toCalendar(dueOn)

                        // The assessment submission state has six entries, mapped by declaration order.
                        val state = when (submission.status.ordinal) {
                            // For example, ordinal 2 maps to RECLAIMED and ordinal 3 to TURNED_IN,
                            // while any ordinal above 5 throws NoWhenBranchMatchedException.
                            0, 1 -> {
                                StreamItem.AssignmentSubmissionUI.NOT_STARTED
                            }
                            3 -> {
                                StreamItem.AssignmentSubmissionUI.TURNED_IN
                            }
                            2 -> {
                                StreamItem.AssignmentSubmissionUI.RECLAIMED
                            }
                            4, 5 -> {
                                StreamItem.AssignmentSubmissionUI.GRADED
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }

                        // Assessment attachments come only from the assessment's own attachments
                        // through mapper.map, without links. Overdue here means submittedOn is
                        // empty and the due calendar has passed.
                        StreamItem.AssessmentUI(
                                streamId = it.id,
                                id = id,
                                author = authorUI,
                                content = instructions,
                                attachments = mapper.map(this.attachments),
                                title = title,
                                date = date,
                                time = time,
                                maxPoints = maxPoints,
                                grade = submission.grade,
                                questionCount = questionCount,
                                dueOn = assmntDueOn,
                                submittedOn = DateFormatter.toCalendar(submission.submittedOn),
                                gradedOn = DateFormatter.toCalendar(submission.gradedOn),
                                isOverdue = submission.submittedOn.isEmpty() && DateFormatter.isOverdue(assmntDueOn),
                                submissionStatus = state
                        )
                    }

                }
                // EVENT entries become an announcement carrying only streamId, with empty author,
                // content, date, time and attachments.
                StreamType.EVENT -> {
                    StreamItem.AnnouncementUI(
                            streamId = it.id,
                            id = "",
                            author = StreamItem.AuthorUI("", ""),
                            content = "",
                            date = "",
                            time = "",
                            attachments = emptyList(),
                    )
                }
            }

        }.orEmpty()
    }

    /**
     * Announcement and assignment items are rebuilt with renamed attachments through copy, and
     * assessment items are returned as they are.
     */
    override suspend fun processItems(items: List<StreamItem>): List<StreamItem> {
        return items!!.map {
            when (it) {
                is StreamItem.AnnouncementUI -> {
                    val attachments: List<AttachmentUI> = it.attachments.map {
                        // Attachments of the first type take their title from the resolved file name.
                        when (it.category.ordinal) {
                            // For this category, fileName is replaced with
                            // DateFormatter.resolveName applied to the attachment id. Every other
                            // category is copied with its existing fileName.
                            0 -> {
                                val fName = DateFormatter.resolveName(it.id)
                                it.copy(fileName = fName)
                            }
                            else -> {
                                it.copy(fileName = it.fileName)
                            }
                        }
                    }
                    it.copy(attachments = attachments)
                }
                is StreamItem.AssignmentUI2 -> {
                    // Assignments use the same per-attachment rule as announcements: ordinal 0 is
                    // renamed from its id, and all others keep their name.
                    val attachments: List<AttachmentUI> = it.attachments.map {
                        when (it.category.ordinal) {
                            0 -> {
                                val fName = DateFormatter.resolveName(it.id)
                                it.copy(fileName = fName)
                            }
                            else -> {
                                it.copy(fileName = it.fileName)
                            }
                        }
                    }
                    it.copy(attachments = attachments)
                }
                is StreamItem.AssessmentUI -> it
            }
        }
    }
}
