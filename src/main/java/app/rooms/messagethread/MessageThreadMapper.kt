/*
 * Converts between the message-thread screen's UI models and the chat and attachment domain
 * models, in both directions. On the domain side a participant type is a string such as
 * "PARTICIPANT_TYPE_STAFF"; on the UI side it is a string resource id. toParticipantTypeRes turns
 * strings into resources, and toChatMessage turns them back inline. The class holds no state, so
 * one instance can serve several callers.
 */
package app.rooms.messagethread

import com.branelor.attachments.provider.domain.Attachment
import com.branelor.chat.message_thread.provider.domain.models.MessageAttachment
import com.branelor.chat.message_thread.provider.repository.remote.models.FlagDetailsDTO
import com.branelor.chat.message_thread.provider.repository.remote.models.Reporter
import com.branelor.rooms.message_thread.ui.models.RecipientUI
import com.branelor.rooms.message_thread.ui.models.ThreadUI
import com.branelor.southeastky.R
import app.attachment.ui.AttachmentUI
import chat.ChatThread
import participants.ParticipantUI

class MessageThreadMapper {

    /**
     * The UI attachment has no alt text of its own, so altText is filled with the file name.
     */
    fun toMessageAttachment(attachment: AttachmentUI): MessageAttachment {
        return with(attachment) {
            MessageAttachment(
                id = id,
                altText = fileName,
                fileName = fileName,
                mimeType = mimeType,
                url = url,
                isFlagged = isFlagged
            )
        }
    }


    /**
     * The participant type string becomes a role resource id through toParticipantTypeRes. Every
     * other field is copied across unchanged.
     */
    fun toRecipientUi(participant: participant.ChatParticipant): RecipientUI {
        return with(participant) {
            RecipientUI(
                id = id,
                userId = userId,
                firstName = firstName,
                lastName = lastName,
                avatarUrl = avatarUrl,
                email = email,
                role = type.toParticipantTypeRes(),
                wards = wards
            )
        }
    }

    /**
     * Rebuilds a domain message from its UI form, recreating the author, the flag details with
     * their reporter, and each attachment field by field.
     */
    fun toChatMessage(message: com.branelor.rooms.message_thread.ui.models.MessageUI): chat.Message {
        return with(message) {
            chat.Message(
                id = id,
                chatThreadId = chatThreadId,
                createdAt = createdAt,
                createdBy = with(createdBy) {
                    participant.ChatParticipant(
                        id = id,
                        userId = userId,
                        firstName = firstName,
                        lastName = lastName,
                        avatarUrl = avatarUrl,
                        email = email,
                        type = when (role) {
                            // Reverses toParticipantTypeRes for staff and guardian. Any other
                            // role, including student, falls back to "PARTICIPANT_TYPE_STUDENT". A
                            // domain type of "staff" therefore comes back as
                            // "PARTICIPANT_TYPE_STAFF", not "staff".
                            R.string.staff_type -> "PARTICIPANT_TYPE_STAFF"
                            R.string.guardian_type -> "PARTICIPANT_TYPE_GUARDIAN"
                            else -> "PARTICIPANT_TYPE_STUDENT"
                        },
                        wards = wards
                    )
                },
                content = content,
                status = status,
                isFlagged = isFlagged,
                flagDetails = FlagDetailsDTO(
                    reportedBy = Reporter(
                        firstName = flagDetails.reportedBy.firstName,
                        friendlyId = flagDetails.reportedBy.friendlyId,
                        id = flagDetails.reportedBy.id,
                        lastName = flagDetails.reportedBy.lastName,
                        userId = flagDetails.reportedBy.userId
                    ),
                    status = flagDetails.status,
                    messageFlagId = flagDetails.messageFlagId,
                    resolvedAt = flagDetails.resolvedAt,
                    resolutionType = flagDetails.resolutionType
                ),
                messageAttachments = messageAttachments.map {
                    // Each attachment goes through toMessageAttachment, so its altText becomes its
                    // file name.
                    toMessageAttachment(it)
                }
            )
        }
    }

    /**
     * The same url value is passed as both the second and the third positional argument.
     */
    fun toAttachment(attachment: AttachmentUI): Attachment {
        return with(attachment) {
            Attachment(
                id,
                url,
                url,
                fileName,
                mimeType,
                isFlagged = isFlagged
            )
        }
    }

    /**
     * public_url becomes the UI url. createdAt is left at its default, unlike
     * toMessageAttachmentUi, which takes it from the caller.
     */
    fun toAttachmentUi(attachment: Attachment): AttachmentUI {
        return with(attachment) {
            AttachmentUI(id, fileName, public_url, mime_type, isFlagged = isFlagged)
        }
    }

    /**
     * Fills only the thread id and the participants. For each participant, type becomes a role
     * resource id and avatarUrl becomes avatar.
     */
    fun toThreadUi(chatThread: ChatThread): ThreadUI {
        return with(chatThread) {
            ThreadUI(
                id = id,
                participants = participants.map { participant ->
                    with(participant) {
                        ParticipantUI(
                            id = id,
                            firstName = firstName,
                            lastName = lastName,
                            avatar = avatarUrl,
                            role = type.toParticipantTypeRes()
                        )
                    }
                }
            )
        }
    }

    /**
     * createdAt comes from the caller, not from the attachment.
     */
    fun toMessageAttachmentUi(attachment: MessageAttachment, createdAt: String): AttachmentUI {
        return with(attachment) {
            AttachmentUI(
                id = id,
                fileName = fileName,
                url = url,
                mimeType = mimeType,
                createdAt = createdAt,
                isFlagged = isFlagged
            )
        }
    }

    /**
     * "staff" and "PARTICIPANT_TYPE_STAFF" both map to the staff role. Any unrecognised string,
     * for example "teacher", falls back to the student role.
     */
    fun String.toParticipantTypeRes(): Int {
        return when (this) {
            "PARTICIPANT_TYPE_GUARDIAN" -> R.string.guardian_type
            "staff", "PARTICIPANT_TYPE_STAFF" -> R.string.staff_type
            else -> R.string.student_type
        }
    }


}
