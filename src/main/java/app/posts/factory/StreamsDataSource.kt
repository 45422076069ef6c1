package app.posts.factory

import androidx.activity.m_2
import androidx.lifecycle.j_2
import app.attachment.ui.AttachmentUI
import app.di3.Resource
import app.handlers.DateFormatter
import app.logging.ErrorLogger
import app.pagination.TokenBaseListDataSource
import app.stream.model.StreamList
import app.stream.model.StreamMessage
import app.stream.model.StreamType
import app.stream.model.SubmissionState
import app.stream.ui.AttachmentsUIMapper
import app.stream.ui.StreamFilter
import app.stream.ui.StreamItem
import attachments.mapper.Navigator
import attachments.mapper.StreamRemoteSource
import attachments.mapper.StreamsByTypeSource
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Loads stream items page by page for the selected list type and maps them to UI items.
 */
class StreamsDataSource constructor(private val repository: Navigator,
                                    private val mapper: AttachmentsUIMapper,
                                    private val listType: StreamFilter
) :
    TokenBaseListDataSource<StreamList, StreamItem>() {

    override fun fetchPage(pageToken: String?, pageSize: Int): xp.c_2<Resource<StreamList>> {

        return when (listType) {
            StreamFilter.EVENT -> {
                StreamRemoteSource(repository, pageToken, pageSize, "FILTER_PUBLISHED").flow
            }
            else -> {
                val type = when (listType) {
                    StreamFilter.ANNOUNCEMENT -> "STREAM_TYPE_ANNOUNCEMENT"
                    else -> "STREAM_TYPE_UNSPECIFIED"
                }
                StreamsByTypeSource(repository, pageToken, pageSize, type).flow
            }
        }

    }

    override fun getPosition(domain: StreamList?): Int {
        return domain?.totalCount!!
    }

    override fun nextToken(domain: StreamList?): String? {
        return domain!!.nextPageToken
    }

    override fun toListItems(domain: StreamList?): List<StreamItem> {
        return domain!!.streamList?.map {
            val authorUI = it.postedBy.run {
                val name = "$firstName $lastName"
                StreamItem.AuthorUI(name, avatarUrl)
            }

            val attachments :List<AttachmentUI> = mapper.listOfAttachments(it.message.attachments)
            val utilityItems :List<AttachmentUI> = it.message.links.map { mapper.mapper.link(it) }
            val attachUiList = attachments + utilityItems

            val zDate = it.message.createdAt
            val localDcreatedDate = if (j_2.t(zDate)) {
                try {
                    val mDate = DateFormatter.parse(zDate)
                    val mCal = Calendar.getInstance().also { cal ->
                        if (mDate != null) {
                            cal.time = mDate
                        }
                    }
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
            val time = DateFormatter.format(it.message.createdAt)
            val st = "$localDcreatedDate | $time"

            val date = m_2.p(st.uppercase(Locale.getDefault()))

            when (it.type) {
                StreamType.EMPTY -> {
                    (it.message as StreamMessage.Announcement).run {
                        StreamItem.AnnouncementUI(
                                streamId = it.domainId,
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

                    val assignment = (it.message as StreamMessage.Assignment).run {
                        val isSubmitted = submission.submitted
                        val isOverdue = !isSubmitted && DateFormatter.isOverdue(DateFormatter.toCalendar(dueDate))

                        val submissionUi = submission.run {
                            val submissionState = when (state) {
                                SubmissionState.UNSPECIFIED,
                                SubmissionState.CREATED -> StreamItem.AssignmentSubmissionUI.NOT_STARTED

                                SubmissionState.TURNED_IN,
                                SubmissionState.RETURNED -> StreamItem.AssignmentSubmissionUI.TURNED_IN

                                SubmissionState.RECLAIMED_BY_STUDENT -> StreamItem.AssignmentSubmissionUI.RECLAIMED

                                SubmissionState.STATE_UNSPECIFIED,
                                SubmissionState.GRADED,
                                SubmissionState.LATE -> StreamItem.AssignmentSubmissionUI.GRADED
                            }
                            StreamItem.AssignmentSubmissionUI(
                                    grade =  grade,
                                    submissionState = submissionState
                            )
                        }

                        StreamItem.AssignmentUI2(
                                streamId = it.domainId,
                                id = id,
                                author = authorUI,
                                content = body,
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

                    (it.message as StreamMessage.Assessment).run {

                        val assmntDueOn = DateFormatter.toCalendar(dueOn)

                        // The assessment submission state has six entries, mapped by declaration order.
                        val state = when (submission.state.ordinal) {
                            0, 1 -> {
                                StreamItem.AssignmentSubmissionUI.NOT_STARTED
                            }
                            2 -> {
                                StreamItem.AssignmentSubmissionUI.TURNED_IN
                            }
                            3 -> {
                                StreamItem.AssignmentSubmissionUI.RECLAIMED
                            }
                            4, 5 -> {
                                StreamItem.AssignmentSubmissionUI.GRADED
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }

                        StreamItem.AssessmentUI(
                                streamId = it.domainId,
                                id = id,
                                author = authorUI,
                                body = body,
                                attachments = mapper.listOfAttachments(attachments),
                                title = title,
                                date = date,
                                time = time,
                                maxPoints = j_2.B(maxPoints),
                                forms = j_2.B(submission.forms),
                                questionCount = j_2.B(questionCount),
                                dueOn = assmntDueOn,
                                availableFrom = DateFormatter.toCalendar(submission.availableFrom),
                                availableTo = DateFormatter.toCalendar(submission.availableTo),
                                isOverdue = submission.availableFrom.isEmpty() && DateFormatter.isOverdue(assmntDueOn),
                                submissionState = state
                        )
                    }

                }
                StreamType.EVENT -> {
                    StreamItem.AnnouncementUI(
                            streamId = it.domainId,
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

    override suspend fun processItems(items: List<StreamItem>?): List<StreamItem> {
        return items!!.map {
            when (it) {
                is StreamItem.AnnouncementUI -> {
                    val attachments: List<AttachmentUI> = it.attachments.map {
                        // Attachments of the first type take their title from the resolved file name.
                        when (it.type.ordinal) {
                            0 -> {
                                val fName = DateFormatter.resolveName(it.file_id.orEmpty())
                                it.copy(title = fName)
                            }
                            else -> {
                                it.copy(title = it.title)
                            }
                        }
                    }
                    it.copy(attachments = attachments)
                }
                is StreamItem.AssignmentUI2 -> {
                    val attachments: List<AttachmentUI> = it.attachments.map {
                        when (it.type.ordinal) {
                            0 -> {
                                val fName = DateFormatter.resolveName(it.file_id.orEmpty())
                                it.copy(title = fName)
                            }
                            else -> {
                                it.copy(title = it.title)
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
