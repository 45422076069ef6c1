/*
 * Converts classroom stream DTOs, which may be null at any level, into app domain models that
 * never carry nulls: missing strings become empty, missing booleans become false, and missing
 * paging metadata gets fixed defaults. toStreamPage keeps only the stream types the UI can show
 * and resolves each item's type to a StreamType constant. It then decodes the item's raw JSON
 * message with Gson into the matching StreamItemDTO class and builds the StreamItem subtype for
 * that type. Attachments inside announcements, assignments and assessments all pass through
 * toAttachment, and the poster is wrapped into PostedBy.
 */
package attachments.mapper

import app.binding2.StreamTypes.parseStreamType
import app.binding2.StreamTypes.streamTypeName as namedValue
import app.binding2.StreamTypes.streamTypeValues
import app.stream.model.AssignmentStatus
import app.stream.model.PostedBy
import app.stream.model.StreamDomain
import app.stream.model.StreamItem
import app.stream.model.StreamList
import app.stream.model.StreamType
import app.stream.model.SubmissionStatus
import classroom.stream.AttachmentDTO
import classroom.stream.PostedByDTO
import classroom.stream.StreamItem as StreamItemDTO
import classroom.stream.StreamListDTO
import com.branelor.attachments.provider.domain.Attachment
import com.google.gson.Gson
import com.google.gson.JsonObject

/*

Mapper between the DTO layer and the Domain layer

 */
class StreamDtoMapper {

    /**
     * A null DTO still yields an Attachment: every string field becomes empty and isFlagged
     * becomes false, since a null flag compares unequal to true.
     */
    fun toAttachment(from: AttachmentDTO?): Attachment = Attachment(
        id = from?.id.orEmpty(),
        mime_type = from?.mimeType.orEmpty(),
        fileName = from?.fileName.orEmpty(),
        public_url = from?.url.orEmpty(),
        alt_text = from?.altText.orEmpty(),
        isFlagged = from?.isFlagged == true,
    )

    /**
     * With a null input the result is an empty list, totalPages 1, totalCount 0 and empty page
     * tokens, so callers never receive null paging data.
     */
    fun toStreamPage(from: StreamListDTO?): StreamList {
        // Either a missing meta block or a missing field falls back to the default; present values
        // are converted with toInt().
        val totalPages: Int = from?.meta?.totalPages?.toInt() ?: 1
        val totalItemCount = from?.meta?.totalItems?.toInt() ?: 0

        val streamList =
            from?.streamList?.let {
                // An item is kept only if its streamType string equals one of the names produced
                // by namedValue for streamTypeValues(); the name list is rebuilt for each item
                // checked.
                it.filter { streamObjectDto -> // only include streamTypes the UI layer can handle
                    streamObjectDto.streamType in
                        streamTypeValues().map { namedValue(it) }
                }.map { stream ->
                    val emptyJson = JsonObject()
                    // A null message is swapped for an empty JsonObject so Gson still returns an
                    // instance, whose unset fields are then turned into empty values by the
                    // orEmpty calls below.
                    val messageJson =
                        stream.message ?: emptyJson

                    val streamItem: StreamItem =
                        when (StreamType.values()[parseStreamType(stream.streamType.orEmpty()) - 1]) {
                            // An EMPTY item's message is decoded as an Announcement and mapped to
                            // StreamAnnouncement field by field.
                            StreamType.EMPTY -> {
                                val ann =
                                    Gson().fromJson(
                                        messageJson,
                                        StreamItemDTO.Announcement::class.java,
                                    )

                                StreamItem.StreamAnnouncement(
                                    id = ann.id.orEmpty(),
                                    termId = ann.termId.orEmpty(),
                                    classId = ann.classId.orEmpty(),
                                    state = ann.state.orEmpty(),
                                    links = ann.links.orEmpty(),
                                    districtId = ann.districtId.orEmpty(),
                                    createdAt = ann.createdAt.orEmpty(),
                                    scheduledAt = ann.scheduledAt.orEmpty(),
                                    updatedAt = ann.updatedAt.orEmpty(),
                                    deletedAt = ann.deletedAt.orEmpty(),
                                    attachments =
                                    ann.attachments?.map { toAttachment(it) }.orEmpty(),
                                    body = ann.body.orEmpty(),
                                )
                            }
                            StreamType.ASSIGNMENT -> {
                                // Assignments decode the same JSON into StreamItemDTO.Assignment,
                                // which adds dueDate, fileRequired, instructions, maxPoints, title
                                // and submission data; fileRequired is false unless the DTO holds
                                // true.
                                val asm =
                                    Gson().fromJson(
                                        messageJson,
                                        StreamItemDTO.Assignment::class.java,
                                    )
                                // The first entry of the submissions list wins; the single
                                // submission field is used only when the list is null or empty,
                                // and when both are missing submissionData is null.
                                val submissionData = asm.submissions?.firstOrNull()
                                    ?: asm.submission
                                asm.let {
                                    // valueOf matches constant names exactly, so a status such as
                                    // "TURNED_IN" maps only if SubmissionStatus declares that
                                    // exact name, while a lowercase or unknown string, or a null
                                    // status, yields SUBMISSION_STATUS_UNSPECIFIED.
                                    val status = submissionData?.status?.let {
                                        /**
                                         * Instead of throwing an exception we will just ignore exception
                                         * and use default status instead.
                                         */
                                        runCatching {
                                            SubmissionStatus.valueOf(it)
                                        }.getOrDefault(SubmissionStatus.SUBMISSION_STATUS_UNSPECIFIED)
                                    } ?: SubmissionStatus.SUBMISSION_STATUS_UNSPECIFIED
                                    // With no submission data the nested AssignmentSubmission
                                    // still exists, holding an empty arn and grade, false reviewed
                                    // and turnedIn, and the unspecified status.
                                    StreamItem.StreamAssignment(
                                        id = asm.id.orEmpty(),
                                        termId = asm.termId.orEmpty(),
                                        classId = asm.classId.orEmpty(),
                                        state = asm.state.orEmpty(),
                                        links = asm.links.orEmpty(),
                                        districtId = asm.districtId.orEmpty(),
                                        createdAt = asm.createdAt.orEmpty(),
                                        scheduledAt = asm.scheduledAt.orEmpty(),
                                        updatedAt = asm.updatedAt.orEmpty(),
                                        deletedAt = asm.deletedAt.orEmpty(),
                                        attachments =
                                        asm.attachments?.map { toAttachment(it) }.orEmpty(),
                                        dueDate = asm.dueDate.orEmpty(),
                                        fileRequired = asm.fileRequired == true,
                                        instructions = asm.instructions.orEmpty(),
                                        maxPoints = asm.maxPoints.orEmpty(),
                                        title = asm.title.orEmpty(),
                                        submission = StreamItem.AssignmentSubmission(
                                            arn = submissionData?.arn.orEmpty(),
                                            reviewed = submissionData?.reviewed == true,
                                            turnedIn = submissionData?.turnedIn == true,
                                            grade = submissionData?.grade.orEmpty(),
                                            status = status,
                                        ),
                                    )
                                }
                            }
                            // Assessment DTO names differ from the domain: dueDate feeds dueOn,
                            // totalPoints feeds maxPoints, name feeds title, and turnedInAt and
                            // gradedAt feed submittedOn and gradedOn.
                            StreamType.ASSESSMENT -> {
                                val asm =
                                    Gson().fromJson(
                                        messageJson,
                                        StreamItemDTO.Assessment::class.java,
                                    )
                                val submissionData = asm.submissions?.firstOrNull()
                                    ?: asm.submission

                                asm.let {
                                    // This uses the same exact-name lookup as the assignment
                                    // branch, but against AssignmentStatus, defaulting to its
                                    // SUBMISSION_STATUS_UNSPECIFIED constant.
                                    val status = submissionData?.status?.let {
                                        /**
                                         * Instead of throwing an exception we will just ignore exception
                                         * and use default status instead.
                                         */
                                        runCatching {
                                            AssignmentStatus.valueOf(it)
                                        }.getOrDefault(AssignmentStatus.SUBMISSION_STATUS_UNSPECIFIED)
                                    } ?: AssignmentStatus.SUBMISSION_STATUS_UNSPECIFIED

                                    // Inside this let, it is the decoded assessment, except in the
                                    // attachments lambda, where it rebinds to each AttachmentDTO.
                                    StreamItem.StreamAssessment(
                                        id = it.id.orEmpty(),
                                        termId = it.termId.orEmpty(),
                                        classId = it.classId.orEmpty(),
                                        state = it.state.orEmpty(),
                                        links = it.links.orEmpty(),
                                        districtId = it.districtId.orEmpty(),
                                        createdAt = it.createdAt.orEmpty(),
                                        scheduledAt = it.scheduledAt.orEmpty(),
                                        updatedAt = it.updatedAt.orEmpty(),
                                        deletedAt = it.deletedAt.orEmpty(),
                                        attachments =
                                        it.attachments?.map { toAttachment(it) }.orEmpty(),
                                        dueOn = it.dueDate.orEmpty(),
                                        instructions = it.instructions.orEmpty(),
                                        maxPoints = it.totalPoints.orEmpty(),
                                        title = it.name.orEmpty(),
                                        questionCount = it.questionCount.orEmpty(),
                                        submission = StreamItem.AssessmentSubmission(
                                            submittedOn = submissionData?.turnedInAt.orEmpty(),
                                            gradedOn = submissionData?.gradedAt.orEmpty(),
                                            grade = submissionData?.grade.orEmpty(),
                                            status = status,
                                        ),
                                    )
                                }
                            }
                            // EVENT items do not read the message; they get a StreamAnnouncement
                            // whose strings and lists are all empty.
                            StreamType.EVENT -> {
                                StreamItem.StreamAnnouncement(
                                    id = "",
                                    termId = "",
                                    classId = "",
                                    state = "",
                                    links = emptyList(),
                                    districtId = "",
                                    createdAt = "",
                                    scheduledAt = "",
                                    updatedAt = "",
                                    deletedAt = "",
                                    attachments = emptyList(),
                                    body = "",
                                )
                            }
                        }
                    // A missing poster is replaced by a default-constructed PostedByDTO, so the
                    // PostedBy fields below come from its values passed through orEmpty.
                    val posteedBy = PostedByDTO()
                    val postedBy =
                        (stream.postedBy ?: posteedBy).let {
                            PostedBy(
                                firstName = it.firstName.orEmpty(),
                                lastName = it.lastName.orEmpty(),
                                staffId =
                                it.staffId.orEmpty(),
                                avatarUrl = it.avatarUrl.orEmpty(),
                            )
                        }

                    // type is derived with the same 1-based lookup as the when above, so it always
                    // matches the branch that built message.
                    StreamDomain(
                        id = stream.id.orEmpty(),
                        type = StreamType.values()[parseStreamType(stream.streamType.orEmpty()) - 1],
                        message = streamItem,
                        streamObjectId = stream.streamObjectId.orEmpty(),
                        classId = stream.classId.orEmpty(),
                        districtId = stream.districtId.orEmpty(),
                        postedBy = postedBy,
                        term = stream.termId.orEmpty(),
                    )
                }
            }.orEmpty()

        // Null tokens are stored as empty strings in the StreamList.
        val nextPage = from?.nextPageToken ?: "" // no next page
        val previousPage = from?.previousPageToken ?: "" // no previous page

        val result =
            StreamList(
                streamList = streamList,
                nextPageToken = nextPage,
                previousToken = previousPage,
                totalPages = totalPages,
                totalCount = totalItemCount,
            )
        return result
    }
}
