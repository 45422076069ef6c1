/*
 * Loads an assignment's submission history through NetworkBoundResource. fetchCloud asks the
 * gateway API for the histories of assignmentId. fromCloud maps the returned DTO into
 * SubmissionHistories, turning absent text into empty strings and unmatched enum names into
 * fallback values. fromDisk returns an empty SubmissionHistories whatever it is given, and
 * isFetchAllowed returns false, so the base class decides when and whether each path runs.
 */
package submitassignment

import androidx.lifecycle.j_2
import app.fetch.NetworkBoundResource
import app.messagethread.submission.SubmissionHistoriesDTO
import com.branelor.attachments.provider.domain.Attachment
import submission.model.MessageSubmissionHistory
import submission.model.SubmissionAction
import submission.model.SubmissionCodeMapper
import submission.model.SubmissionHistories
import submission.model.SubmissionHistory
import submission.model.SubmissionHistoryStatus
import java.util.Objects

class SubmitAssignmentSource(
    private val gateway: SubmitAssignmentGateway,
    private val assignmentId: String
) : NetworkBoundResource<SubmissionHistories, Any, SubmissionHistoriesDTO>() {

    override suspend fun fetchCloud() =
        gateway.api.getSubmissionHistories(assignmentId)

    override fun fromCloud(cloudModel: SubmissionHistoriesDTO?): SubmissionHistories {
        val response = cloudModel
        val mapper = gateway.mapper
        // A null helper throws a NullPointerException before any history entry is built.
        Objects.requireNonNull(mapper)


        val list = mutableListOf<SubmissionHistory>()
        // A null DTO or a null history list yields an empty list. Entries keep the order of the
        // response.
        response?.submissionHistories?.forEach {
            list.add(
                SubmissionHistory(
                    id = it.id ?: "",
                    createdAt = it.createdAt ?: "",
                    historyType = SubmissionCodeMapper.mapHistoryType(it.historyType ?: ""),
                    message = MessageSubmissionHistory(
                        status = runCatching {
                            // valueOf matches constant names exactly and throws on any other text.
                            // runCatching turns that failure into UNKNOWN, and a missing status
                            // maps through the literal "UNKNOWN".
                            SubmissionHistoryStatus.valueOf(it.message?.status ?: "UNKNOWN")
                        }.getOrDefault(
                            SubmissionHistoryStatus.UNKNOWN
                        ),
                        action = runCatching {
                            // A missing action and an unmatched one both end as published.
                            SubmissionAction.valueOf(it.message?.action ?: "published")
                        }.getOrDefault(
                            SubmissionAction.published
                        ),
                        feedback = it.message?.feedback ?: "",
                        author = it.message?.author ?: "",
                        content = it.message?.content ?: "",
                        attachments = mutableListOf<Attachment>().apply {
                            // map is used only for its side effect. Each attachment DTO adds one
                            // Attachment in order, and a null list leaves the attachments empty.
                            it.message?.attachments?.map { attachmentDTO ->
                                add(
                                    Attachment(
                                        fileName = attachmentDTO.fileName ?: "",
                                        id = attachmentDTO.id ?: "",
                                        public_url = attachmentDTO.url ?: "",
                                        mime_type = attachmentDTO.mimeType ?: "",
                                        isFlagged = j_2.C(attachmentDTO.isFlagged)
                                    )
                                )
                            }
                        }
                    )
                )
            )
        }

        // submissionId comes from the response root, not from the entries, and is empty when
        // absent.
        return SubmissionHistories(
            submissionHistories = list,
            submissionId = response?.submissionId ?: ""
        )
    }

    /**
     * localModel is ignored, so this always returns empty histories.
     */
    override fun fromDisk(localModel: Any?): SubmissionHistories {
        return SubmissionHistories()
    }

    /**
     * Returns false unconditionally.
     */
    override fun isFetchAllowed(): Boolean {
        return false
    }
}
